/*
 * Binds RecognizeDBBean records into item_list rows through BaseQuickAdapter and tracks which rows
 * are checked for bulk actions. The check state is kept in two places side by side. flag holds one
 * boolean per adapter position and is read when a row is bound. mPositionList holds the selected
 * positions that getmPositionList gives to the caller. The checkbox listeners in convert write to
 * both, and setAllCheck and setNewData reset both. The drag, swipe and click listener methods have
 * empty bodies, so those events change nothing here.
 */
package com.minetra.smartrecognize.ui.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.minetra.smartrecognize.R;
import com.minetra.smartrecognize.bean.RecognizeDBBean;
import com.minetra.smartrecognize.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListAdapter extends BaseQuickAdapter<RecognizeDBBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, OnItemDragListener, OnItemSwipeListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * When false, convert hides every checkbox with GONE; only the three-argument constructor can
     * set it.
     */
    private boolean showCheckbox = false;
    private Activity mContext;//上下文
    private List<RecognizeDBBean> list = new ArrayList<>();
    /**
     * convert uses this as the shown state of any row whose flag entry is false.
     */
    boolean allCheck = false;//选中状态
    /**
     * Indexed by adapter position and sized to the list only at construction and in setNewData, so
     * it must be rebuilt whenever the item count changes.
     */
    private boolean[] flag;//选中集合的标志

    /**
     * The contains check before each add keeps every position in this list at most once.
     */
    private List<Integer> mPositionList = new ArrayList<>();

    public ListAdapter(Activity mContext, List<RecognizeDBBean> list) {
        super(R.layout.item_list, list);
        this.mContext = mContext;
        this.list = list;
        // One slot per item, all false at first; the list must not be null here because size() is
        // called on it.
        flag = new boolean[this.list.size()];
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

    }

    /**
     * Same as the two-argument constructor, but it also sets whether checkboxes are shown, and it
     * registers only the item click listener.
     */
    public ListAdapter(Activity mContext, List<RecognizeDBBean> list, boolean showCheckbox) {
        super(R.layout.item_list, list);
        this.mContext = mContext;
        this.list = list;
        flag = new boolean[this.list.size()];
        mPositionList.clear();
        this.showCheckbox = showCheckbox;
        setOnItemClickListener(this);
        initFlag();

    }

    @Override
    protected void convert(BaseViewHolder helper, final RecognizeDBBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getTime());
        ImageView imageView = helper.getConvertView().findViewById(R.id.iv_pic);
        //加载图片
        if (!TextUtils.isEmpty(item.getPicPath())) {
            ImageUtils.INSTANCE.setImageRoundCorner(mContext, new File(item.getPicPath()), imageView,1);
        } else {
            helper.setImageBitmap(R.id.iv_pic, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.defaultimg));
        }
        // The checkbox view is visible only when showCheckbox is true; otherwise it is GONE.
        helper.setGone(R.id.checkbox, showCheckbox);
        CheckBox checkboxView = helper.getConvertView().findViewById(R.id.checkbox);

        checkboxView.setOnCheckedChangeListener(null);

        Log.e("cb_select flag", Arrays.asList(flag).toString());
        //设置监听
        checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.e("cb_select>>s item", "========" + isChecked + " " + helper.getAdapterPosition());
                //记录选择状态
                flag[helper.getAdapterPosition()] = isChecked;
                if (isChecked) {
                    if (!mPositionList.contains(helper.getAdapterPosition())) {
                        mPositionList.add(helper.getAdapterPosition());
                    }
                } else {
                    // Removes the entry equal to this row's position, so unchecking a box takes
                    // that one index out of the selection.
                    for (int i = 0; i < mPositionList.size(); i++) {
                        int id = mPositionList.get(i);
                        if (id == helper.getAdapterPosition()) {
                            mPositionList.remove(i);
                        }
                    }
                }
                Log.e("cb_select>>s size", "mPositionList==" + mPositionList.size());

                checkboxView.setChecked(isChecked);
            }
        });

        //赋值
        if (flag[helper.getPosition()]) {
            checkboxView.setChecked(flag[helper.getPosition()]);
        } else {
            helper.setChecked(R.id.checkbox, allCheck);
        }


    }

    //设置全选
    public void setAllCheck(boolean allCheck) {

        // Adds every index not yet selected, so each of 0, 1, 2 for three items stands once. When
        // deselecting, these are cleared again just below and all flags are reset.
        for (int i = 0; i < list.size(); i++) {
            if (!mPositionList.contains(i)) {
                mPositionList.add(i);
            }
        }
        this.allCheck = allCheck;
        if (!allCheck) {
            mPositionList.clear();
            initFlag();
        }
        this.notifyDataSetChanged();
    }

    //获取全选状态
    public boolean isAllCheck() {
        return allCheck;
    }

    //重写设置数据 使用notifyDataSetChanged()
    @Override
    public void setNewData(List<RecognizeDBBean> data) {
        // Any selection is dropped. mPositionList is emptied, allCheck goes back to false, and
        // flag is sized to the new list, or to 0 for a null list.
        super.setNewData(data);
        list = data;
        mPositionList.clear();
        if (allCheck) {
            allCheck = false;
        }
        flag = new boolean[data == null ? 0 : data.size()];
        initFlag();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so the caller sees later selection changes, and any edit
     * it makes changes this adapter's selection.
     */
    public List<Integer> getmPositionList() {
        return mPositionList;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Sets every existing slot to false in place without resizing, so it relies on flag already
     * having the right length.
     */
    public void initFlag() {
        for (int i = 0; i < flag.length; i++) {
            flag[i] = false;
        }
    }
}

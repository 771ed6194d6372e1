/*
 * Shows RecognizeDBBean records in a RecyclerView, each row with a time, a title, a picture and a
 * checkbox, and hands row events back to the screen through OnItemOnClick. onBindViewHolder reads
 * the bean at the bound position and wires three listeners that each report that position: row
 * tap, checkbox change and delete tap. setOnItemOnClick must be called before any row can be
 * touched, because every listener calls the callback without a null check. setNewData replaces the
 * whole list and redraws every row.
 */
package com.minetra.smartrecognize.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minetra.smartrecognize.R;
import com.minetra.smartrecognize.bean.RecognizeDBBean;
import com.minetra.smartrecognize.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear only after a
     * notify call such as setNewData.
     */
    private List<RecognizeDBBean> list;
    private OnItemOnClick onItemOnClick;

    public HistoryListAdapter(Context mContext, List<RecognizeDBBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Clears the listener left by the item this recycled view showed before, so the setChecked
        // call below does not report OnChecked for that old position.
        myViewHolder.checkbox.setOnCheckedChangeListener(null);
        myViewHolder.tv_time.setText(list.get(position).getTime());
        myViewHolder.tv_content.setText(list.get(position).getWordsResult());
        myViewHolder.tv_content.setText(list.get(position).getTitle());

        // The last argument is the corner radius passed to ImageUtils, here 5. A record with no
        // picture path shows the default image.
        if (!TextUtils.isEmpty(list.get(position).getPicPath())) {
            ImageUtils.INSTANCE.setImageRoundCorner(mContext, new File(list.get(position).getPicPath()), myViewHolder.iv_pic,5);
        } else {
            myViewHolder.iv_pic.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.defaultimg));
        }

        myViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound and stays fixed until
                // the row is bound again.
                onItemOnClick.OnItemOnClick(position);
            }
        });

        // A lone record hides its checkbox with INVISIBLE, so the box still takes its space and
        // the row layout stays the same; two or more records show it.
        if (list.size() > 1) {
            myViewHolder.checkbox.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.checkbox.setVisibility(View.INVISIBLE);
        }


        //设置当前复选框的状态
        myViewHolder.checkbox.setChecked(list.get(position).getChecked());
        //添加事件监听
        myViewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Only the new state is reported and the bean is not changed here, so the callback
                // owner must update the bean's checked value or the box returns to the old state
                // on the next bind.
                onItemOnClick.OnChecked(position, isChecked);
            }
        });

        myViewHolder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemOnClick.OnDeleteClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // size() is called on the list directly, so the list must never be null.
        return list.size();
    }

    /**
     * Each row's views are found once when the holder is created, and every later bind reuses
     * these references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;//时间
        public CheckBox checkbox;//复选框
        public ImageView iv_pic;//图片
        public ImageView iv_delete;//删除
        public TextView tv_content;//内容
        public LinearLayout ll_root;
        public RelativeLayout rl_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            checkbox = itemView.findViewById(R.id.checkbox);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_root = itemView.findViewById(R.id.ll_root);
            rl_delete = itemView.findViewById(R.id.rl_delete);
        }
    }


    public void setOnItemOnClick(OnItemOnClick onItemOnClick) {
        this.onItemOnClick = onItemOnClick;
    }

    public interface OnItemOnClick {
        void OnItemOnClick(int position); //条目点击

        void OnChecked(int position, boolean isChecked); //条目选中

        void OnDeleteClick(int position);//删除单条记录
    }


    /**
     * Swaps the reference instead of merging and redraws every row; the new list must not be null
     * because getItemCount calls size() on it.
     */
    public void setNewData(List<RecognizeDBBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }





}

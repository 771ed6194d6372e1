/*
 * Shows RecognizeDBBean records as item_linear rows with a title, a reformatted time and a
 * picture. onBindViewHolder builds each row from the bean at its position, and setNewData swaps
 * the list and redraws. The holder also looks up the hidden, rename and delete views and exposes
 * the row container through getLl_item.
 */
package com.minetra.smartrecognize.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.minetra.smartrecognize.R;
import com.minetra.smartrecognize.bean.RecognizeDBBean;

import java.io.File;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private List<RecognizeDBBean> datas;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener = null;
    private Context mContext;
    private boolean allCheck = false;
    public MyAdapter(Context mContext, List<RecognizeDBBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * 创建ViewHolder
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_linear, viewGroup, false));
    }

    /**
     * 数据的绑定显示
     *
     * @param viewHolder
     * @param position   position的位置相对整个Adapter
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final RecognizeDBBean bean = datas.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        // The Chinese date markers become separators: 年 and 月 turn into colons and 日 is dropped,
        // so a value of the form A年B月C日 reads A:B:C. getTime must not return null.
        viewHolder.tv_content.setText(bean.getTime().replace("年", ":").replace("月", ":").replace("日", ""));
        // Glide loads a stored picture from its file path. A row without a path decodes the
        // bundled default image on the spot.
        if (! TextUtils.isEmpty(bean.getPicPath())) {
            Glide.with( mContext)
                    .load(new File(bean.getPicPath()))
                    .into(viewHolder.img);
        } else {
            viewHolder.img.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.defaultimg));
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Item中 item_linear 内的内容
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        ImageView img;
        LinearLayout ll_item;
        LinearLayout ll_hidden;
        TextView tv_rename;
        TextView tv_delete;

        public ViewHolder(View holder) {
            super(holder);
            tv_title = holder.findViewById(R.id.tv_title);
            tv_content = holder.findViewById(R.id.tv_content);
            img = holder.findViewById(R.id.iv_pic);
            ll_item = holder.findViewById(R.id.ll_item);
            ll_hidden = holder.findViewById(R.id.ll_hidden); //隐藏布局
            tv_rename = holder.findViewById(R.id.tv_rename); //重命名
            tv_delete = holder.findViewById(R.id.tv_item_delete); //删除
        }


        public LinearLayout getLl_item() {

            return ll_item;
        }

    }

    /**
     * Takes the list by reference. A null list is allowed here because getItemCount returns 0 for
     * it.
     */
    public void setNewData(List<RecognizeDBBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * 点击Item的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

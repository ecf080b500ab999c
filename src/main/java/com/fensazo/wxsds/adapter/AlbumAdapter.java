/*
 * Binds a list of ImagePathBean entries to album rows, where each row loads its image with Glide
 * and is labelled from a value cut out of the file name. Binding stores the path, the record id
 * and the position as view tags, and the holder's click handler reads them back to call the
 * adapter's listener for viewing or deleting. The listener must be set before any photo or delete
 * icon is tapped, because the handler calls it without a null check.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.ImagePathBean;
import com.fensazo.wxsds.utils.TimeUtils;

import java.util.List;

/**
 * Shows saved images as rows with a time label and a delete button. The list passed in is kept as
 * is, not copied, so deleteData also removes from the caller's list.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    private Context context;
    private List<ImagePathBean> beanList;
    private LayoutInflater inflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * After the removal notice, the full refresh rebinds the rows below, so their position tags
     * match their new indexes: deleting row 1 of 4 makes old row 2 carry tag 1.
     */
    public void deleteData(int position) {
        beanList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, int position, String path);

        void onClickDelete(View view, long imageinfoId, int position, String path);
    }

    public AlbumAdapter(Context context, List<ImagePathBean> beanList) {
        this.context = context;
        this.beanList = beanList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String imagePath = beanList.get(position).getImagePath();
        // Takes the text between the last "_" and the last "." of the path, so "pic_12345.jpg"
        // gives "12345". With no "_" it starts at index 0, and a path with no "." after its last
        // "_" makes substring throw.
        String s = imagePath.substring(imagePath.lastIndexOf("_") + 1, imagePath.lastIndexOf("."));
        holder.timeText.setText(TimeUtils.getStrTime(s));
        holder.pathText.setText(TimeUtils.getStrTime(s));
        holder.photoView.setTag(null);
        path = beanList.get(position).getImagePath();
        Glide.with(context).load(beanList.get(position).getImagePath()).into(holder.photoView);
        holder.pathText.setTag(imagePath);
        // The delete handler unboxes this tag with a (long) cast, which works only when getId
        // yields a long.
        holder.deleteView.setTag(beanList.get(position).getId());
        holder.timeText.setTag(position);
    }

    private String path;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_album, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mOnItemClickListener);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private OnRecyclerViewItemClickListener listener;
        ImageView photoView;
        ImageView deleteView;
        TextView timeText;
        TextView pathText;

        public MyViewHolder(View itemView, OnRecyclerViewItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            photoView = itemView.findViewById(R.id.photo_item);
            deleteView = itemView.findViewById(R.id.delete_item);
            timeText = itemView.findViewById(R.id.txt_time);
            pathText = itemView.findViewById(R.id.txt_time1);
            photoView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked view's id picks the callback. Position and path come from the tags set
            // in the last bind, so they follow the row's current contents after recycling.
            switch (v.getId()) {
                case R.id.photo_item://查看
                    mOnItemClickListener.onClick(v, (int) timeText.getTag(), (String) pathText.getTag());
                    break;
                case R.id.delete_item://删除图片
                    mOnItemClickListener.onClickDelete(v, (long) deleteView.getTag(), (int) timeText.getTag(), (String) pathText.getTag());
                    break;
            }
        }
    }

}

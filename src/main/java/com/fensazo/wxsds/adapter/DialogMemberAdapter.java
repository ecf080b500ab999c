/*
 * Shows Gds entries as name and price cards with at most one highlighted, and exposes the
 * highlighted entry's gid. The selection starts on the last entry and moves when a card's inner
 * layout is tapped, and each move redraws every row so the old card loses its highlight. The gid
 * is captured while binding, so getGid reflects the selection only after the selected row has been
 * bound.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.holder.DialogMemberHolder;
import com.fensazo.wxsds.mvp.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DialogMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<Gds> mList = new ArrayList<>();
    private int currentPosition;
    private MyOnItemClickListener onItemClickListener;

    public DialogMemberAdapter(Context context, List<Gds> gdsList) {
        this.mContext = context;
        mList = gdsList;
        mInflater = LayoutInflater.from(mContext);
        // Selects the last entry, so with three plans index 2 starts highlighted. An empty list
        // gives -1, so no row matches and gid stays 0.
        currentPosition = mList.size() - 1;
    }

    private int gid;

    private int getcurrentPosition() {
        return currentPosition;
    }

    public int getGid() {
        return gid;
    }

    @Override
    public int getItemCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DialogMemberHolder) {
            Gds bean = mList.get(position);
            DialogMemberHolder memberHolder = (DialogMemberHolder) holder;

            memberHolder.tv_time.setText(bean.getName());
            memberHolder.tv_price.setText(bean.getPrice());
            if (position == currentPosition) {
                memberHolder.linearLayout.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_red);
                memberHolder.tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.member_click_text));
                memberHolder.tv_price.setTextColor(ContextCompat.getColor(mContext,R.color.member_click_text));
                // Only the highlighted row writes gid, so the value comes from whichever row
                // matched currentPosition at its last bind.
                gid = bean.getGid();
            } else {
                memberHolder.linearLayout.setBackgroundResource(R.drawable.shape_vipdialog_gds_bg_gre);
                memberHolder.tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.member_item_text));
                memberHolder.tv_price.setTextColor(ContextCompat.getColor(mContext,R.color.member_item_text));
            }
            memberHolder.itemView.setTag(position);
            memberHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time. The full refresh rebinds every
                    // row, which clears the old highlight and updates gid from the new one.
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_newmemer, parent, false);
        DialogMemberHolder holder = new DialogMemberHolder(view);
        // onBindViewHolder replaces this holder tag with the Integer position, since itemView is
        // this same view, and onClick relies on that Integer.
        view.setTag(holder);
        if (view != null) {
            view.setOnClickListener(this);
        }

        return holder;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

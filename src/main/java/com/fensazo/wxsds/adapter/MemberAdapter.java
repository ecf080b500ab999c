/*
 * Shows purchasable Gds items as price cards in a RecyclerView, styling selected ones in the green
 * theme and the rest in grey. Each bind stores the row position in the item view's tag, and the
 * adapter, registered as every row's click handler in onCreateViewHolder, reads that tag back to
 * tell MyOnItemClickListener which row was tapped. The gid of a selected item is captured into pid
 * as a side effect of binding, so getPid only reflects rows that have already been bound.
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
import com.fensazo.wxsds.holder.MemberHolder;
import com.fensazo.wxsds.mvp.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Gds> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private String pid;
    private MyOnItemClickListener onItemClickListener;

    public MemberAdapter(Context context, List<Gds> mData) {
        mContext = context;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Equivalent to mData.size().
        return mData.size() > 0 ? mData.size() : 0;
    }

    public String getPid() {
        return pid;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberHolder) {
            Gds member = mData.get(position);
            ((MemberHolder) holder).time.setText(member.getName());
            ((MemberHolder) holder).price.setText("￥" + member.getPrice());
            // pid is overwritten by whichever selected row binds last, so with several items
            // marked selected it holds the most recently bound one.
            if (member.isSelect()) {

                ((MemberHolder) holder).linearLayout.setBackgroundResource(R.mipmap.xuanzhnog);
                ((MemberHolder) holder).time.setTextColor(ContextCompat.getColor(mContext,R.color.bg_theme_lightgreen));
                ((MemberHolder) holder).line.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_theme_lightgreen));
                ((MemberHolder) holder).price.setTextColor(ContextCompat.getColor(mContext,R.color.bg_theme_lightgreen));
                pid = member.getGid() + "";
            } else {
                ((MemberHolder) holder).linearLayout.setBackgroundResource(R.mipmap.weixuan);
                ((MemberHolder) holder).time.setTextColor(ContextCompat.getColor(mContext,R.color.member_text));
                ((MemberHolder) holder).line.setBackgroundColor(ContextCompat.getColor(mContext,R.color.line_bg));
                ((MemberHolder) holder).price.setTextColor(ContextCompat.getColor(mContext,R.color.member_text));
            }
            // Set on every bind so a recycled view reports its current position rather than the
            // one it had when created.
            holder.itemView.setTag(position);
        }

    }


    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取position
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_member, viewGroup, false);
        MemberHolder holder = null;
        if (view != null) {
            holder = new MemberHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(this);
        }
        return holder;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

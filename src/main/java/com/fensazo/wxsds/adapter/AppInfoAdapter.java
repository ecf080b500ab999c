/*
 * Shows a list of CommLockInfo entries as rows with the app icon and name, and reports row taps to
 * a MyOnItemClickListener. The adapter is its own click listener: each new row view gets it,
 * binding puts the row's position in the view tag, and onClick reads that tag back. setLockInfos
 * replaces the whole list by copying the given entries.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.holder.ItemHolder;
import com.fensazo.wxsds.mvp.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AppInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<CommLockInfo> mData = new ArrayList<>();
    private MyOnItemClickListener onItemClickListener;
private PackageManager packageManager;

    public AppInfoAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The package manager is fetched once and reused for every icon lookup during binding.
        packageManager = mContext.getPackageManager();

    }

    @Override
    public int getItemCount() {
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            CommLockInfo bean = mData.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.icon.setImageDrawable(packageManager.getApplicationIcon(bean.getAppInfo()));
            itemHolder.textView.setText(bean.getAppName());

            itemHolder.itemView.setTag(position);
        }

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Taps made before any listener is set are dropped, and the tag is the Integer
            // position written in onBindViewHolder.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_appinfo, parent, false);
        ItemHolder holder = new ItemHolder(view);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return holder;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to lockInfos are not seen.
     * A null argument makes addAll throw.
     */
    public void setLockInfos(List<CommLockInfo> lockInfos) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(lockInfos);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

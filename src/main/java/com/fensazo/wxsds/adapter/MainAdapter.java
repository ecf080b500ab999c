/*
 * Lists CommLockInfo entries in a ListView, each row showing the app name, an icon fetched from
 * the PackageManager, an explanation and a status button. The constructor flag type picks the row
 * count: when true every element of the list is shown, when false only the first count elements
 * are, with count kept in step by add and remove and set directly by setCount. The list passed in
 * is used and changed in place, so the caller's list sees every add and remove.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommLockInfo> mData = new ArrayList<>();
    private PackageManager mPackageManager;
    private LayoutInflater mInflater;
    private CommLockInfoManager manager;
    /**
     * Only read by getCount when type is false; it must stay no larger than mData.size(), since
     * getView indexes mData directly by position.
     */
    private int count;//当前数组数量
    private boolean type;

    public MainAdapter(Context context, List<CommLockInfo> data, boolean type) {
        mContext = context;
        mData = data;
        this.type = type;
        this.mPackageManager = context.getPackageManager();
        mInflater = LayoutInflater.from(context);
        manager = new CommLockInfoManager(context);
    }

    /**
     * 列表数据初始化
     */
    private void initData(TextView name, RoundAngleImageView icon, TextView explain, TextView btn,
                          CommLockInfo info) {
        name.setText(info.getAppName());
        ApplicationInfo appInfo = info.getAppInfo();
        icon.setImageDrawable(mPackageManager.getApplicationIcon(appInfo));
        explain.setText(info.getExplain());
        // When isSetUnLock is false the button gets the main_in string with the unlock background;
        // otherwise it gets main_out with the lock background and the light green theme colour.
        if (!info.isSetUnLock()) {
            btn.setText(mContext.getResources().getString(R.string.main_in));
            btn.setBackgroundResource(R.drawable.main_btn_bg_unlock);
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.main_btn));
        } else {
            btn.setText(mContext.getResources().getString(R.string.main_out));
            btn.setBackgroundResource(R.drawable.main_btn_bg_lock);
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.bg_theme_lightgreen));

        }


        // Disabled, so the button only displays the state and does not handle clicks itself.
        btn.setEnabled(false);
    }

    /**
     * The type argument is separate from the field: the field decides whether count grows, the
     * argument decides where the item goes. Inside the list, true inserts at position and false
     * inserts before the last element; with 5 items and position 2, false puts the item at index 4
     * and the old last item moves to 5. A position at or past the end appends.
     */
    public void add(CommLockInfo info, int position, boolean type) {
        if (!this.type) count++;
        if (mData.size() > position) {
            if (type)
                mData.add(position, info);
            else
                mData.add(mData.size() - 1, info);
        } else
            mData.add(info);

        notifyDataSetChanged();
    }

    public int getAdapterCount() {
        return count;
    }

    @Override
    public int getCount() {
        // Both branches reduce to mData.size() or count, with a negative count shown as zero.
        return type ? (mData.size() > 0 ? mData.size() : 0) : (count > 0 ? count : 0);
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views cached in the tag only when the ListView
        // offers no recycled view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_main_lock, null);
            holder.icon = convertView.findViewById(R.id.item_main_icon);
            holder.name = convertView.findViewById(R.id.item_main_name);
            holder.explain = convertView.findViewById(R.id.item_main_explain);
            holder.btn = convertView.findViewById(R.id.item_main_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommLockInfo info = mData.get(position);
        initData(holder.name, holder.icon, holder.explain, holder.btn, info);
        return convertView;
    }

    private class ViewHolder {
        public RoundAngleImageView icon;
        public TextView name;
        public TextView explain;
        public TextView btn;
    }

    public void remove(int position) {
        mData.remove(position);
        // Mirrors add: count drops only in count-limited mode, so the visible window shrinks by
        // one with the list.
        if (!type) count--;
        notifyDataSetChanged();
    }

    public void setCount(int count) {
        this.count = count;
    }
}

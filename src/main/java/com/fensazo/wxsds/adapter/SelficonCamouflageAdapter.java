/*
 * Lists icon choices for a ListView, each row showing the icon resource, its name and a check mark
 * on the one selected row. selectPosition starts at 0, so the first item is marked until
 * changeState picks another; changeState then redraws the list so only the new row shows the mark.
 * The LinkedList passed in is stored as is, so later changes to it show after the next redraw.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.SelfIconCamouflageBean;

import java.util.LinkedList;

public class SelficonCamouflageAdapter extends BaseAdapter {
    LinkedList<SelfIconCamouflageBean> items = new LinkedList<SelfIconCamouflageBean>();
    private Context mContext;
    private LayoutInflater mInflater;
    private int selectPosition;

    public SelficonCamouflageAdapter(LinkedList<SelfIconCamouflageBean> items, Context context) {
        this.items = items;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void changeState(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and their views cached in the tag only when no recycled view is
        // given.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_selficoncamouflage, null);
            holder.img_selficon = convertView.findViewById(R.id.img_selficon);
            holder.icon_name = convertView.findViewById(R.id.icon_name);
            holder.img_select = convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // get by index on a LinkedList walks the list, so binding a row costs time in proportion
        // to its position.
        SelfIconCamouflageBean bean = items.get(position);
        holder.icon_name.setText(bean.getIconName());
        holder.img_selficon.setImageResource(bean.getIconRes());
        // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout whether
        // selected or not.
        holder.img_select.setVisibility(selectPosition == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        public ImageView img_selficon, img_select;
        public TextView icon_name;
    }

}

/*
 * Feeds an AdapterView with rows of an icon image and a name taken from WxIconCamouflageBean
 * items, with a check mark visible on one selected position only. changeState stores the new
 * position and refreshes every row. getView reuses convert views through a ViewHolder kept in the
 * view tag, so the child views are looked up only once per inflated row.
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
import com.fensazo.wxsds.bean.WxIconCamouflageBean;

import java.util.LinkedList;

public class WxiconCamouflageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Defaults to 0, so the first row is marked until changeState is called.
     */
    private int selectPosition;//选中项

    /**
     * The constructor replaces this initial list with the caller's raw LinkedList reference.
     */
    LinkedList<WxIconCamouflageBean> icons = new LinkedList<>();

    public WxiconCamouflageAdapter(LinkedList icons, Context mContext) {
        this.icons = icons;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Any int is accepted, and a position outside the list marks no row.
     */
    public void changeState(int pos) {
        selectPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int i) {
        return icons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_wxcamouflage, null);
            holder.icon_img = view.findViewById(R.id.icon);
            holder.icon_name = view.findViewById(R.id.iconname);
            holder.img_xuanze = view.findViewById(R.id.img_xuanze);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WxIconCamouflageBean bean = icons.get(i);
        holder.icon_name.setText(bean.getIconName());
        holder.icon_img.setImageResource(bean.getIconRes());
        if (selectPosition == i) {
            holder.img_xuanze.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space, so the row layout does not shift when the
            // selection moves.
            holder.img_xuanze.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    class ViewHolder {
        public TextView icon_name;
        public ImageView icon_img;
        public ImageView img_xuanze;

    }
}

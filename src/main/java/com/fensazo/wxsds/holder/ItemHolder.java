/*
 * A RecyclerView row holder that caches an app icon image and an app name text, both looked up
 * once when the row is created so the adapter can fill them on each bind.
 */
package com.fensazo.wxsds.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView textView;
    public ItemHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.app_icon);
        textView = itemView.findViewById(R.id.app_name);
    }
}

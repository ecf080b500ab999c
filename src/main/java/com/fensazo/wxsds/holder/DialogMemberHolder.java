/*
 * A RecyclerView row holder that caches the container layout and the time and price text views
 * from the newmember item layout. They are found once at creation so that binding can set them
 * directly.
 */
package com.fensazo.wxsds.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class DialogMemberHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    public TextView tv_time, tv_price;
    public DialogMemberHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.newmember_item_linear);
        tv_time = itemView.findViewById(R.id.newmember_item_time);
        tv_price = itemView.findViewById(R.id.newmember_item_price);
    }
}

/*
 * A RecyclerView row holder that caches the row container, a time text, a price text and a plain
 * View from the member item layout. All of them are found once at creation, so the adapter can
 * bind or toggle them for each position.
 */
package com.fensazo.wxsds.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class MemberHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    public TextView time, price;
    public View line;
    public MemberHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.member_item_linear);
        time = itemView.findViewById(R.id.member_item_time);
        line = itemView.findViewById(R.id.member_item_view);
        price = itemView.findViewById(R.id.member_item_price);
    }
}

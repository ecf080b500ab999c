/*
 * A RecyclerView row holder that looks up a question text and its check box once, when the row is
 * created, so the adapter can bind them without repeated lookups.
 */
package com.fensazo.wxsds.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class ChoiceItemHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public CheckBox checkBox;

    public ChoiceItemHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.item_choise_question);
        checkBox = itemView.findViewById(R.id.item_choise_check);
    }
}

/*
 * Builds an untitled dialog with a transparent background from dialog_tishi that is not closed by
 * touches outside it. One button only closes the dialog. The other closes it and reports position
 * 1 to the item listener.
 */
package com.fensazo.wxsds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.sds.MyOnItemClickListener;

public class TiShiDialog extends Dialog {
    public MyOnItemClickListener onItemClickListener;

    public TiShiDialog(@NonNull Context context) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setContentView(R.layout.dialog_tishi);
        this.setCanceledOnTouchOutside(false);
       findViewById(R.id.dis).setOnClickListener((v)->
               this.dismiss());
        findViewById(R.id.tiaozhuan_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiShiDialog.this.dismiss();
                // The dialog is dismissed before the callback runs. setOnItemClickListener must
                // have been called before this button is tapped, because the listener is used
                // without a check.
                onItemClickListener.onItemClick(v, 1);
            }
        });

    }
    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}

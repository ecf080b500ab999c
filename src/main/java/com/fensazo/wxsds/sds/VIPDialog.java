/*
 * Shows the dialog_wxs layout with three radio buttons and three clickable views, and reports
 * every choice through onItemClickListener.onItemClick(view, number). Picking a radio button sets
 * num to 1, 2 or 3 and reports at once with radioOne. Clicking a view dismisses the dialog and
 * reports with radioOne or radioTwo and num, or with radioThree and 10520. The WeChat button shows
 * only when the first goods' payway contains "1".
 */
package com.fensazo.wxsds.sds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;

public class VIPDialog extends Dialog implements View.OnClickListener {

       private BaseActivity activity;

    /**
     * The context is cast to BaseActivity, so any other Context throws ClassCastException here.
     */
    public VIPDialog(Context context ) {
        super(context);
         activity = (BaseActivity)context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setContentView(R.layout.dialog_wxs);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_wx_tv_zfb).setOnClickListener(this);
        findViewById(R.id.dialog_iv_wx).setOnClickListener(this);
        Button wxButton = findViewById(R.id.dialog_wx_tv_wx);
        wxButton.setOnClickListener(this);

        rg = findViewById( R.id.rg);
         radioOne =findViewById( R.id.rb_0);
         radioTwo = findViewById( R.id.rb_1);
         radioThree = findViewById( R.id.rb_2);
        // If the goods list is empty or missing, the exception is swallowed and the button keeps
        // the visibility set in the layout.
        try{
        if(DataSaveUtils.getInstance().getAllGds().get( 0 ).getPayway().contains("1")){
            wxButton.setVisibility( View.VISIBLE );
        }else{
            wxButton.setVisibility( View.GONE );
        }
        }catch(Exception e){

        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
              @Override
             public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The listener is called on every change with no null check, so
                // setOnItemClickListener must be called before the user can touch the dialog.
                if(checkedId == radioOne.getId()){
                     num = 1;
                     }
                 if(checkedId == radioTwo.getId()){
                     num = 2;
                 }
                 if(checkedId == radioThree.getId()){
                     num = 3;
                 }
                     onItemClickListener.onItemClick(radioOne,num);
               }
            });
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
    /**
     * Field initializers run before the constructor body, so num is already 3 when the listeners
     * are set, and 3 is reported if no radio button changes.
     */
    private int num = 3;
    private RadioGroup rg;
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_wx_tv_zfb:
                dismiss();
                onItemClickListener.onItemClick(radioOne,num);
                break;
            case R.id.dialog_wx_tv_wx:
                dismiss();
                onItemClickListener.onItemClick(radioTwo,num);
                break;
            case R.id.dialog_iv_wx:
                dismiss();
                // Passes the fixed 10520 in place of num.
                onItemClickListener.onItemClick(radioThree,10520);
                break;
        }
    }

    public MyOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyOnItemClickListener listener){
        this.onItemClickListener = listener;
    }


}

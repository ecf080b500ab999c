/*
 * Shows the dialog_remind layout at a 0.9 width ratio, without animators, with a setting button
 * and a cancel button. When a listener is registered, setting dismisses the dialog and reports 1,
 * and cancel dismisses it and reports 0; with no listener, taps do nothing.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;

import com.fensazo.wxsds.R;

public class DialogPermission extends BaseDialog{
    private Button cancel,setting;
    public DialogPermission(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    protected void initViews() {
        setting=findViewById(R.id.dialog_setting);
        cancel=findViewById(R.id.dialog_cancle);
        setting.setOnClickListener(view -> {
            if (mOnClickListener != null){
                dismiss();
                mOnClickListener.onClick(1);
            }
                
        });
        cancel.setOnClickListener(view -> {
            if (mOnClickListener != null){
                dismiss();
                mOnClickListener.onClick(0);
            }

        });
    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.9f;
    }

    /**
     * Holds the listener from setOnClickListener; the codes match DialogBoot's, 0 for cancel and 1
     * for setting.
     */
    private onClickListener mOnClickListener;
    public interface onClickListener{
        void onClick(int type);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void setOnClickListener(onClickListener onClickListener){
        mOnClickListener=onClickListener;
    }

}

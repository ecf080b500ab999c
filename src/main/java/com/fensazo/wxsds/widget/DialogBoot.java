/*
 * Shows the dialog_boot layout as a two-button prompt at a 0.9 width ratio, with no show or hide
 * animator. initViews wires the cancel and setting buttons so that each one, when a listener is
 * registered, dismisses the dialog and then reports a type code to that listener.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;

import com.fensazo.wxsds.R;

public class DialogBoot extends BaseDialog{
    private Button cancel,setting;

    public DialogBoot(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_boot;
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
     * Receives 0 from cancel and 1 from setting; while it is null, both buttons do nothing, not
     * even dismiss.
     */
    private onClickListener onClickListener;
    public interface onClickListener{
        void onClick(int type);
    }

    public void setOnClickListener(DialogBoot.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initViews() {
        cancel=findViewById(R.id.dialog_cancle);
        setting=findViewById(R.id.dialog_setting);
        cancel.setOnClickListener(view -> {
            if (onClickListener != null){
                // The dialog is dismissed before the callback runs, so the listener is called with
                // it already closed.
                dismiss();
                onClickListener.onClick(0);
            }
        });
        setting.setOnClickListener(view -> {
            if (onClickListener != null){
                dismiss();
                onClickListener.onClick(1);
            }

        });
    }
}

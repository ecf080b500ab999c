/*
 * A permission prompt on the dialog_permisson_boot layout at a 0.9 width ratio, without animators.
 * initViews binds cancel and setting buttons that, when a listener is set, dismiss the dialog and
 * report 0 or 1. It also stores the title view in a static field, so that the static setTitle can
 * change the heading without a reference to an instance.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class DialogPermissionBoot extends BaseDialog {
    private Button cancel,setting;
    private  static TextView titleTv;
    public DialogPermissionBoot(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permisson_boot;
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
     * Receives 0 from cancel and 1 from setting; while it is null, neither button dismisses the
     * dialog.
     */
    private onClickListener onClickListener;
    public interface onClickListener{
        void onClick(int type);
    }

    public void setOnClickListener(DialogPermissionBoot.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initViews() {
        cancel=findViewById(R.id.dialog_cancle);
        setting=findViewById(R.id.dialog_setting);
        titleTv=findViewById(R.id.title_tv);
        cancel.setOnClickListener(view -> {
            if (onClickListener != null){
                // Dismiss runs before the callback, as it does for the setting button, so the
                // listener is called with the dialog already closed.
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
    /**
     * initViews must have run on some instance first, or titleTv is null and this throws. Only
     * the most recently initialized dialog gets the text.
     */
    public static void setTitle(String title){
        titleTv.setText(title);
    }
}

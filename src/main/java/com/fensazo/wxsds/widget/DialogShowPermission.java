/*
 * Shows a one-button permission dialog, 90% width ratio, whose button calls the registered
 * OnClickListener and then dismisses. Without a listener the button does nothing and the dialog
 * stays open.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class DialogShowPermission extends BaseDialog {
    private TextView button;


    public DialogShowPermission(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected void initViews() {

        button = findViewById(R.id.btn_permission);
        // Unlike the other dialogs here, the callback runs before dismiss(), so the listener is
        // invoked while the dialog is still showing.
        button.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
                dismiss();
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

    private DialogShowPermission.OnClickListener onClickListener;

    public void setOnClickListener(DialogShowPermission.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

}

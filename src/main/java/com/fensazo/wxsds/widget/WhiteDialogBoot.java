/*
 * Shows a two-button dialog, 90% width ratio, whose cancel and setting buttons each dismiss it and
 * report a position to the listener: 0 for cancel, 1 for setting. With no listener set, either
 * click does nothing and the dialog remains. setTextTip replaces the tip text.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.wxsds.R;

public class WhiteDialogBoot extends BaseDialog {
    public WhiteDialogBoot(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_whiteboot;
    }

    @Override
    protected void initViews() {
        cancel = findViewById(R.id.dialog_cancle);
        setting = findViewById(R.id.dialog_setting);
        // Dismisses before the callback so the listener can open another screen without this
        // dialog still on top.
        cancel.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(0);
            }
        });

        setting.setOnClickListener(v -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(1);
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


    private Button cancel;
    private Button setting;

    private WhiteDialogBoot.onClickListener onClickListener;

    public void setOnClickListener(WhiteDialogBoot.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives 0 for the cancel button and 1 for the setting button.
     */
    public interface onClickListener {
        void onClick(int position);
    }

    /**
     * Looks the view up on each call, so it needs the layout in place before it is called.
     */
    public void setTextTip(String s) {
        ((TextView) findViewById(R.id.tv_bootdialog_tip)).setText(s);
    }

}

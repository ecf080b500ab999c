/*
 * A dialog with a title and two buttons that gives BaseDialog its layout, its width ratio and no
 * animators. Each button dismisses the dialog and then reports a code to the registered listener:
 * 0 for cancel and 1 for setting. setTitle writes into the title view that initViews looks up, so
 * it needs the views to be initialised first.
 */
package com.fensazo.wxsds.floatView;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.widget.BaseDialog;

public class DialogPermissionBoot extends BaseDialog {
    private Button cancel, setting;
    private TextView mTitleTv;

    public DialogPermissionBoot(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permisson_boot;
    }

    @Override
    protected void initViews() {
        cancel = this.findViewById(R.id.dialog_cancle);
        setting = this.findViewById(R.id.dialog_setting);
        mTitleTv = this.findViewById(R.id.title_tv);

        // With no listener set, a tap does nothing at all, and the dialog is not even dismissed.
        cancel.setOnClickListener((View view) -> {
            if (onClickListener != null) {
                dismiss();
                onClickListener.onClick(0);
            }
        });
        setting.setOnClickListener((View view) -> {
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

    /**
     * A ratio of nine tenths is handed to BaseDialog for the dialog width.
     */
    @Override
    protected float getWidthRatio() {
        return 0.9f;
    }

    private onClickListener onClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * Button callback: which is 0 for the cancel button and 1 for the setting button.
     */
    public interface onClickListener {
        void onClick(int which);
    }
}

/*
 * Asks whether to download, using the dialog_download layout at a 0.9 width ratio without show or
 * hide animators. Each of the two buttons dismisses the dialog and reports a boolean to the
 * registered listener: false from download_cancle and true from download_setting.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;

import com.fensazo.wxsds.R;

public class DialogDownLoadAPK extends BaseDialog{
    private Button cancel,download;

    public DialogDownLoadAPK(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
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
     * Until this is set, both buttons ignore taps and the dialog stays open, because dismiss sits
     * inside the null check.
     */
    private DialogDownLoadAPK.onClickListener onClickListener;
    public interface onClickListener{
        void onClick(boolean isDownLoad);
    }

    public void setOnClickListener(DialogDownLoadAPK.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initViews() {
        cancel=findViewById(R.id.download_cancle);
        download=findViewById(R.id.download_setting);
        cancel.setOnClickListener(view -> {
            if (onClickListener != null){
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed.
                dismiss();
                onClickListener.onClick(false);
            }
        });
        download.setOnClickListener(view -> {
            if (onClickListener != null){
                dismiss();
                onClickListener.onClick(true);
            }

        });
    }
}

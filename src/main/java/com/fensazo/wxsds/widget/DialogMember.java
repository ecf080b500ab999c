/*
 * A confirm-or-cancel prompt on the dialog_member layout at a 0.9 width ratio, without show or
 * hide animators. When a listener is set, each button dismisses the dialog and then passes
 * isConfirm to it: false from member_cancle and true from member_confirm.
 */
package com.fensazo.wxsds.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;

import com.fensazo.wxsds.R;

public class DialogMember extends BaseDialog{
    private Button cancel,confirm;
    public DialogMember(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_member;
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
     * Registered through setOnClickListner; with none set, taps on either button neither dismiss
     * the dialog nor report anything.
     */
    private onClickListner onClickListner;
    public interface onClickListner{
        void onClick(boolean isConfirm);
    }

    public void setOnClickListner(DialogMember.onClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    @Override
    protected void initViews() {
        cancel=findViewById(R.id.member_cancle);
        confirm=findViewById(R.id.member_confirm);
        cancel.setOnClickListener(view -> {
            if (onClickListner != null){
                dismiss();
                onClickListner.onClick(false);
            }
                
        });
        // Same order as the cancel button: dismiss first, then the callback with true.
        confirm.setOnClickListener(view -> {
            if (onClickListner != null){
                dismiss();
                onClickListner.onClick(true);
            }

        });
    }
}

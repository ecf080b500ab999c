/*
 * Subclasses supply five hooks. onCreate calls getLayoutId, getWidthRatio and initViews once, in
 * that order. The animator factories are called again on every show and dismiss. dismiss delays
 * the real dismissal until the hide animation ends.
 */
package com.fensazo.wxsds.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.fensazo.wxsds.R;

/**
 * Base of the app's dialogs: shows getLayoutId() as content, as wide as getWidthRatio() of the
 * screen (0 keeps the content's own width), runs initViews(), and plays the show and hide animators
 * on the content when a subclass gives them.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        // Every subclass gets R.style.dialog.
        super(context, R.style.dialog);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract AnimatorSet createShowAnimator();

    protected abstract AnimatorSet createHideAnimator();

    protected abstract float getWidthRatio();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before the window is sized and before initViews, so initViews can
        // find its views.
        setContentView(getLayoutId());
        Window window = getWindow();
        // The white background replaces whatever background the style gives the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (getWidthRatio() > 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width in pixels comes from the screen width, e.g. 1080 px and 0.8 give 864; the
            // height keeps the window's own value.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getWidthRatio());
            window.setAttributes(lp);
        }
        initViews();
    }

    @Override
    public void show() {
        // The show animator starts only after super.show(), so it animates a window that is
        // already on screen.
        super.show();
        AnimatorSet animator = createShowAnimator();
        if (animator != null) {
            // setTarget points every child animator in the set at the window's root view.
            animator.setTarget(getWindow().getDecorView());
            animator.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet animator = createHideAnimator();
        // Without a hide animator, the dialog closes at once.
        if (animator == null) {
            super.dismiss();
            return;
        }
        animator.setTarget(getWindow().getDecorView());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // BaseDialog.super.dismiss() calls Dialog's dismiss; calling dismiss() here would
                // start another hide animation and loop forever.
                BaseDialog.super.dismiss();
            }
        });
        // dismiss returns before the dialog closes, and a second call during the animation starts
        // another hide animator.
        animator.start();
    }
}

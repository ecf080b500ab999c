/*
 * Wraps one plain View that it adds to and removes from the window through FloatManager, which is
 * obtained in the constructor. show builds new overlay layout parameters each time and adds the
 * view as a 1x1 window at the top-left corner; hide removes it. The same View instance is used on
 * every call, so show and hide always act on that one window.
 */
package com.fensazo.wxsds.floatView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {

    private Context mContext;
    private View mView;
    private WindowManager.LayoutParams mParams;
    private FloatManager mWindowManager;

    public FloatView(Context context) {
        super(context);
        this.mContext = context;

        mView = new View(mContext);
        mWindowManager = FloatManager.getInstance(mContext);
    }

    public void hide() {
        if (mWindowManager != null) {
            mWindowManager.removeView(mView);
        }
    }

    public void show() {
        mParams = new WindowManager.LayoutParams();
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mParams.x = 0;
        mParams.y = 0;
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8.0 on, and TYPE_PHONE on
        // older versions.
        mParams.type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        // The window never takes focus and passes touches outside it to the windows behind, so it
        // does not block use of the screen.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // A size of 1 by 1 pixel keeps the empty view in the window while taking up almost no
        // screen.
        mParams.width = 1;
        mParams.height = 1;
        if (mWindowManager != null && mView != null) {
            mWindowManager.addView(mView, mParams);
        }
    }

}

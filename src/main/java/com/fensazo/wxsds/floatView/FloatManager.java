/*
 * A lazily created singleton around the system WindowManager. Both calls check the view's parent
 * first, so a repeated add or remove returns false instead of reaching the window manager, which
 * throws in those cases.
 */
package com.fensazo.wxsds.floatView;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Adds a floating view to the window manager and removes it again, each only once.
 */
public class FloatManager {
    private static FloatManager instance;
    private final WindowManager windowManager;

    private FloatManager(Context context) {
        // Taking the application context keeps the singleton from holding on to the first caller's
        // activity.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatManager(context);
        }
        return instance;
    }

    public boolean addView(View view, WindowManager.LayoutParams params) {
        if (view.getParent() != null) {
            return false;
        }
        windowManager.addView(view, params);
        return true;
    }

    public boolean removeView(View view) {
        if (view.getParent() == null) {
            return false;
        }
        windowManager.removeView(view);
        return true;
    }
}

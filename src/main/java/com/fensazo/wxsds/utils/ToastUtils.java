/*
 * Shows toasts in two ways: a fresh Toast per call from a caller-supplied context, or one shared
 * Toast built from MyApplication.getInstance() and reused, so each later message updates that
 * toast's text and duration.
 */
package com.fensazo.wxsds.utils;

import android.content.Context;
import android.widget.Toast;

import com.fensazo.wxsds.application.MyApplication;

public class ToastUtils {
    /**
     * Created lazily by whichever context-free method runs first and never reset, so both of them
     * share it and each overwrites the other's duration.
     */
    private static Toast mToast;


    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }


    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String msg) {
        // Any exception while building or showing is swallowed here, so failures are silent,
        // unlike showLongToast, which lets them propagate.
        try {
            if (mToast == null) {
                mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        } catch (Exception e) {

        }
    }
}

/*
 * Stand-in for the vendor SDK's map helper (com.gtdev5.geetolsdk): the app only calls
 * init(Context) at start-up, which keeps the application context.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class MapUtils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}

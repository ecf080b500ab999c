/*
 * Stand-in for the vendor SDK's preferences helper (com.gtdev5.geetolsdk). The app's utils.SpUtils
 * extends it and keeps its values in the same preferences file ("config"), so a login written
 * through one is read through the other. The server address of the vendor calls is its key "common_url".
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final SpUtils instance = new SpUtils();
    private Context context;
    protected SharedPreferences sp;

    public static SpUtils getInstance() {
        return instance;
    }

    public void init(Context c) {
        context = c.getApplicationContext();
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

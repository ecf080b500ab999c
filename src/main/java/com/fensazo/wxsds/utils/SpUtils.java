package com.fensazo.wxsds.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. getInstance() and getmInstance() are the same store, and the vendor
 * SDK's SpUtils keeps its values in the same preferences file.
 */
public class SpUtils {
    public static final String NAME = "config";
    private static final SpUtils instance = new SpUtils();
    private SharedPreferences sp;

    public static SpUtils getInstance() {
        return instance;
    }

    public static SpUtils getmInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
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

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}

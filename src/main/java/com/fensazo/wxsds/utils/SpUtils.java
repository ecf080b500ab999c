/*
 * One eagerly created static instance serves both getters. The added reads and writes go straight
 * to the inherited sp preferences. Writes use apply, which updates memory at once and saves to
 * disk in the background.
 */
package com.fensazo.wxsds.utils;

/**
 * The app's settings store: the vendor SDK's SpUtils, whose preferences file it shares, with the
 * int, long and defaulted reads the app also uses. getInstance() and getmInstance() are the same
 * store.
 */
public class SpUtils extends com.gtdev5.geetolsdk.mylibrary.util.SpUtils {
    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() {
        return instance;
    }

    public static SpUtils getmInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        // A missing key reads as 0; IntruderCamera treats 0 as a limit that takes no photo.
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply reports no failure, and the new value can be read at once from the same sp.
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}

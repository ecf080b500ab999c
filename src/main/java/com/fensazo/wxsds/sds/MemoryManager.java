/*
 * Two static lookups, each giving a path string or null, so callers must check for null before
 * building a download path.
 */
package com.fensazo.wxsds.sds;

import android.os.Environment;

/**
 * Storage roots for downloads: the phone's own shared storage, and a removable card's.
 */
public class MemoryManager {

    /** The phone's shared storage, or null while it is not mounted. */
    public static String getPhoneInSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** A removable card's root, or null without one. */
    public static String getPhoneOutSDCardPath() {
        // System.getenv returns null when the variable is not set.
        return System.getenv("SECONDARY_STORAGE");
    }
}

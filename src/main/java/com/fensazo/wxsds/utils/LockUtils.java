/*
 * Both checks are read-only. The first tells whether the grant is in place; the second tells
 * whether the Settings screen that asks for it exists on this device.
 */
package com.fensazo.wxsds.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access, which the lock service needs to see the app in front.
 */
public class LockUtils {

    /** Whether the user has given this app usage access. */
    public static boolean isStatAccessPermissionSet(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED both read as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /** Whether the device has the usage access screen to send the user to. */
    public static boolean hasUsageAccessScreen(Context context) {
        // An empty result means no activity resolves the intent, so starting it would fail.
        return !context.getPackageManager().queryIntentActivities(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0).isEmpty();
    }
}

/*
 * Scans the list of running services and compares each fully qualified class name exactly,
 * returning true at the first match.
 */
package com.fensazo.wxsds.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether a service of this app is running.
 */
public class ServiceUtil {

    public static boolean isServiceWorked(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; getRunningServices is deprecated, and on newer
        // Android releases it returns only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // serviceName must be the full class name, e.g. a.b.LockService, not just LockService.
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
}

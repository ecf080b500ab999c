/*
 * Decides from the device type that MobileInfoUtils reports whether a vendor settings screen is
 * offered, and builds an intent for that screen. isNeedSetPhone and jumpStartInterface match the
 * same two type strings. A true from the first therefore means the second builds a non-null intent
 * unless something throws.
 */
package com.fensazo.wxsds.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BackGroundManagerUtils {


    public static boolean isNeedSetPhone(){
        switch (MobileInfoUtils.getMobileType()){
            case "Xiaomi":
            case "HUAWEI":
                return true;
        }
        return  false;
    }

    /**
     * Returns null for any other type or on any exception, so callers must check the result. The
     * NEW_TASK flag lets the intent be started from a non-activity context.
     */
    public static Intent jumpStartInterface(Context context) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (MobileInfoUtils.getMobileType().equals("Xiaomi")) {
                componentName = new ComponentName("com.miui.securitycenter",
                        "com.miui.optimizemanage.MainActivity");
            } else if (MobileInfoUtils.getMobileType().equals("HUAWEI")) {
                componentName = new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.spacecleanner.SpaceCleanActivity");
            }
            if (componentName != null) {
                intent.setComponent(componentName);
                return intent;
            }
            return null;
        } catch (Exception e) {}
        return null;
    }
}

package com.fensazo.wxsds.utils;

import android.content.ComponentName;

/**
 * The autostart manager screen of the device's maker, or null for makers without a known one.
 */
public class MobileInfoUtils_new {

    public static ComponentName jumpStartInterface() {
        switch (MobileInfoUtils.getMobileType()) {
            case "Xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "HUAWEI":
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "OPPO":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            case "Meizu":
                return new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
            default:
                return null;
        }
    }
}

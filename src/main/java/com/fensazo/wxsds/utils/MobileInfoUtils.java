/*
 * Maps the vendor SDK's maker string to a fixed autostart component; the boolean check and the
 * Intent builder both rely on that mapping. bootReceiverState reads the boot receiver's enabled
 * setting separately. Matching is exact and case-sensitive, so a maker string in other casing,
 * such as xiaomi, falls to the default.
 */
package com.fensazo.wxsds.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fensazo.wxsds.receiver.BootBroadcastReceiver;

/**
 * Device maker checks for the autostart guide. getMobileType() is the vendor SDK's.
 */
public class MobileInfoUtils extends com.gtdev5.geetolsdk.mylibrary.util.MobileInfoUtils {

    /** The autostart manager screen of the device's maker, or null for makers without a known one. */
    public static ComponentName jumpStartInterface() {
        // A switch on a String throws NullPointerException if getMobileType() returns null.
        switch (getMobileType()) {
            // Labels must equal getMobileType() exactly, e.g. HUAWEI in capitals and vivo in lower
            // case.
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
                // Any other value gives null; hasAutostartScreen and the Intent variant both rely
                // on this.
                return null;
        }
    }

    /** True on the makers whose autostart screen jumpStartInterface knows. */
    public static boolean hasAutostartScreen() {
        return jumpStartInterface() != null;
    }

    /** 1 once the boot receiver is enabled (MainActivity.enableBootReceiver), 0 before. */
    public static int bootReceiverState(Context context) {
        int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, BootBroadcastReceiver.class));
        // Only the explicitly enabled state gives 1; the default state, which follows the
        // manifest, gives 0 even when the manifest enables the receiver.
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? 1 : 0;
    }

    /** The maker's autostart screen; throws where the device has none, so the caller falls back. */
    public static Intent jumpStartInterface(Context context) {
        ComponentName component = jumpStartInterface();
        if (component == null) {
            // The message includes the getMobileType() value that had no match.
            throw new IllegalStateException("no autostart screen for " + getMobileType());
        }
        // The Intent names only the component, with no action or flags; starting it from a context
        // that is not an Activity needs FLAG_ACTIVITY_NEW_TASK added by the caller.
        return new Intent().setComponent(component);
    }
}

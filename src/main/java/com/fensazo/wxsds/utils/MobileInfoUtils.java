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

    /** True on the makers whose autostart screen jumpStartInterface knows. */
    public static boolean hasAutostartScreen() {
        return MobileInfoUtils_new.jumpStartInterface() != null;
    }

    /** 1 once the boot receiver is enabled (MainActivity.enableBootReceiver), 0 before. */
    public static int bootReceiverState(Context context) {
        int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, BootBroadcastReceiver.class));
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? 1 : 0;
    }

    /** The maker's autostart screen; throws where the device has none, so the caller falls back. */
    public static Intent jumpStartInterface(Context context) {
        ComponentName component = MobileInfoUtils_new.jumpStartInterface();
        if (component == null) {
            throw new IllegalStateException("no autostart screen for " + getMobileType());
        }
        return new Intent().setComponent(component);
    }
}

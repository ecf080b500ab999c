/*
 * Stand-in for the vendor SDK's device helper (com.gtdev5.geetolsdk): the device maker.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Build;

public class MobileInfoUtils {
    public static String getMobileType() {
        return Build.MANUFACTURER;
    }
}

/*
 * Stand-in for the vendor SDK's general helper (com.gtdev5.geetolsdk), written from the app's calls:
 * empty-text checks, the stored login, and the picture-upload settings that the update data brings.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

public class Utils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Stores the signed-in account (empty values sign out). */
    public static void setLoginInfo(String userId, String userName, String userKey) {
        SpUtils.getInstance().putString("user_id", userId);
        SpUtils.getInstance().putString("user_key", userKey);
        SpUtils.getInstance().putString("login_name", userName);
    }

    /** The upload settings of the last update data, or null before there is any. */
    public static AliOssBean getAliOssParam() {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        return update == null ? null : update.getOss();
    }
}

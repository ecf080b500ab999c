/*
 * Two static PackageManager helpers: one checks whether a package is installed, the other starts
 * that package's launch activity.
 */
package com.fensazo.wxsds.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

public class StartWXMannager {
    public static boolean isApkInstalled(Context mContext, String packageName) {
        // A null or empty name shows a Chinese toast saying the app is not installed and returns
        // false without any query.
        if (TextUtils.isEmpty(packageName)){
            Toast.makeText(mContext,"您未安装微信",Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            // NameNotFoundException means there is no such package, so the stack trace is printed
            // and false is returned.
            mContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startWX(Context mContext,String packageName){
        PackageManager packageManager = mContext.getPackageManager();
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
        mContext.startActivity(launchIntentForPackage);
    }
}

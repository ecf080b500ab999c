/*
 * Checks whether this app may start activities from the background, and brings its own task back
 * to the front. Two checks read permission state: one through an app-op looked up by reflection,
 * one through a vendor content provider. Both report false whenever the check can't be done.
 * isNeedSetPhone and jumpStartInterface key off MobileInfoUtils.getMobileType(), and the latter
 * takes its component from MobileInfoUtils.jumpStartInterface(). isRunningForegroundToApp raises
 * this app's existing task and opens a given activity class; the methods keep no shared state.
 */
package com.fensazo.wxsds.utils;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class BackgroundLaunchHelper {
    private static final String TAG = "BackgroundLaunch";


    /**
     * Only API 27 and above are checked, and lower levels return false. checkOpNoThrow is found by
     * reflection with an (int op, int uid, String package) signature and is called for this app's
     * uid and package. Only MODE_ALLOWED yields true, and any failure in the lookup, call or cast
     * leaves the result false.
     */
    public static boolean canBackgroundStart(Context ctx) {
        boolean canBgStartActivity = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            int op = 10021;
            AppOpsManager ops = (AppOpsManager)
                    ctx.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Object result = method.invoke(ops, op, android.os.Process.myUid(), ctx.getPackageName());
                int status = (Integer) result;
                canBgStartActivity = status == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
            }
        }
        return canBgStartActivity;
    }


    /**
     * Queries the provider for this package's row and reads its currentstate column. A value other
     * than 1 gives true, while 1, no row, a null cursor or any Throwable gives false.
     */
    public static boolean getvivoBgStartActivityPermissionStatus(Context context) {
        String pkgName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkgName};
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
                    cursor.close();
                    return currentstate != 1;
                }
                cursor.close();
            } else return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Same test as BackGroundManagerUtils.isNeedSetPhone: true only for the two matched device
     * types.
     */
    public static boolean isNeedSetPhone(){
        switch (MobileInfoUtils.getMobileType()){
            case "Xiaomi":
            case "HUAWEI":
                return true;
        }
        return  false;
    }


    /**
     * Scans at most 20 entries from getRunningTasks and acts on the first whose base activity
     * belongs to this package. It moves that task to the front with the home activity behind it,
     * starts mCls in a new task kept out of recents, and returns. If no task matches, nothing
     * happens, and every Exception and Error is swallowed.
     */
    public static void isRunningForegroundToApp(Context context, Class mCls) {
        try {
            ActivityManager am = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(20);
            Iterator<ActivityManager.RunningTaskInfo> iterator = info.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = iterator.next();
                if (runningTaskInfo.baseActivity.getPackageName().
                        equals(context.getPackageName())) {
                    // These logs only trace which task matched and don't affect what follows.
                    Log.d(TAG, "timerTask" + "  pid " + runningTaskInfo.id);
                    Log.d(TAG, "timerTask" + "  processName " +
                            runningTaskInfo.topActivity.getPackageName());
                    Log.d(TAG, "timerTask" + "  getPackageName " + context.getPackageName());

                    am.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    Intent i = new Intent(context, mCls);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(i);
                    return;
                }
            }
        } catch (Exception | Error e) {
        }
    }


    /**
     * Returns null for other device types or when anything throws, including the MobileInfoUtils
     * call. Otherwise the intent carries NEW_TASK and that component.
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
            // componentName only decides whether an intent is returned. The component actually set
            // comes from MobileInfoUtils.
            if (componentName != null) {
                intent.setComponent(MobileInfoUtils.jumpStartInterface());
                return intent;
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }
}

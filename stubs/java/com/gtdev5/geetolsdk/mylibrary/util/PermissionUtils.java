/*
 * Stand-in for the vendor SDK's permission helper (com.gtdev5.geetolsdk), written from the app's
 * calls: asks for runtime permissions and sorts the answer into granted, refused, and refused for
 * good ("don't ask again"), which only the app's settings screen can undo.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Runs the callback at once when the permission is held, otherwise asks for it. */
    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        if (hasPermission(activity, permission)) {
            callBack.onHasPermission();
        } else {
            requestPermission(activity, permission, requestCode);
        }
    }

    public static void onRequestPermissionResult(Activity activity, String permission, int[] grantResults,
                                                 PermissionCheckCallBack callBack) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        List<String> refused = new ArrayList<>();
        boolean askAgain = false;
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                refused.add(permission);
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        String[] left = refused.toArray(new String[0]);
        if (refused.isEmpty()) {
            callBack.onHasPermission();
        } else if (askAgain) {
            callBack.onUserHasAlreadyTurnedDown(left);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(left);
        }
    }

    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

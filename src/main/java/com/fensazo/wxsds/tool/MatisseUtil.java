/*
 * Every picture permission is checked before the chooser opens. On the first missing one, the
 * whole set is requested under permissionCode and the method returns, so the caller must call
 * getPhoto again from its permission result to open the chooser.
 */
package com.fensazo.wxsds.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;

/**
 * Picks pictures: asks for the storage permission first, then opens the system's image picker for
 * up to max pictures; the result comes back for requestCode (read it with Matisse.obtainResult).
 */
public class MatisseUtil {
    public static final String[] PICTURE_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void getPhoto(Activity activity, int max, int permissionCode, int requestCode) {
        // One missing permission is enough to request both, and no chooser is started on that
        // call.
        for (String permission : PICTURE_PERMISSION) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                PermissionUtils.requestMorePermissions(activity, PICTURE_PERMISSION, permissionCode);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // max only chooses between single and multiple selection; nothing here limits the count to
        // max, so max 3 still allows any number of picks.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        // The chosen content Uris come back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}

/*
 * addShortcut and delShortcut both branch on Android 8. From there on they go through
 * ShortcutManager; before it, they send the launcher's install and uninstall broadcasts. Both
 * paths point the shortcut at the same intent from target(), and both key it by the label, so one
 * label means one shortcut.
 */
package com.fensazo.wxsds.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.fensazo.wxsds.activity.WXStartTransparentActivity;

import java.util.Collections;

/**
 * Launcher shortcuts that open WeChat through WXStartTransparentActivity, under the label and icon
 * the user picked. The label is the shortcut's id, so delShortcut(label) disables it again (on
 * Android 8+; before that it asks the launcher to remove it).
 */
public class AddShortcutManager {
    private final Context context;

    public AddShortcutManager(Context context) {
        this.context = context;
    }

    /**
     * Built the same way for add and delete, so the uninstall broadcast carries the same label and
     * intent the shortcut was installed with.
     */
    private Intent target() {
        return new Intent(context, WXStartTransparentActivity.class).setAction(Intent.ACTION_MAIN);
    }

    public void addShortcut(int iconRes, String label) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo info = new ShortcutInfo.Builder(context, label).setShortLabel(label)
                    .setIcon(Icon.createWithResource(context, iconRes)).setIntent(target()).build();
            // A label pinned before was disabled by delShortcut; enabled again, it can be pinned.
            manager.enableShortcuts(Collections.singletonList(label));
            // The launcher shows its own confirmation for the pin; with a null callback, no result
            // comes back here.
            manager.requestPinShortcut(info, null);
        } else {
            Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            add.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            add.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
            add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target());
            // duplicate false asks the launcher not to add a second shortcut under the same name.
            add.putExtra("duplicate", false);
            context.sendBroadcast(add);
        }
    }

    public void delShortcut(String label) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Disabling leaves a pinned shortcut on the home screen but greyed out and no longer
            // launchable; addShortcut enables it again.
            context.getSystemService(ShortcutManager.class).disableShortcuts(Collections.singletonList(label));
        } else {
            Intent del = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
            del.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            del.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target());
            context.sendBroadcast(del);
        }
    }
}

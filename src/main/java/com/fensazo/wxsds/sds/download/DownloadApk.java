/*
 * One receiver at a time is held in static fields, together with the context it was registered on.
 * downloadApk drops any earlier receiver before registering a new one and starting the service.
 * Both final states unregister and stop the service; only completion goes on to install.
 */
package com.fensazo.wxsds.sds.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fensazo.wxsds.sds.StartUpdate;

import java.io.File;

/**
 * Downloads a new version through the StartUpdate service and, when its progress broadcast
 * ("isDownloading") reaches 100, opens the installer for the file through the FileProvider; at -1
 * (the download failed) it only stops listening.
 */
public class DownloadApk {
    private static BroadcastReceiver receiver;
    private static Context registeredOn;

    public static void downloadApk(Context context, String url, String authority) {
        // Drops an earlier pending download's listener; nothing happens when none is registered.
        unregisterBroadcast(registeredOn);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // total comes as a string; any value other than "100" and "-1" is an in-between
                // progress step and is ignored.
                if ("100".equals(intent.getStringExtra("total"))) {
                    unregisterBroadcast(context);
                    context.stopService(new Intent(context, StartUpdate.class));
                    install(context, intent.getStringExtra("path"), authority);
                } else if ("-1".equals(intent.getStringExtra("total"))) {
                    unregisterBroadcast(context);
                    context.stopService(new Intent(context, StartUpdate.class));
                }
            }
        };
        // Recorded before registering, so unregisterBroadcast can later match this same context.
        registeredOn = context;
        context.registerReceiver(receiver, new IntentFilter("isDownloading"));
        context.startService(new Intent(context, StartUpdate.class).putExtra("Link", url));
    }

    /** Lets go of the progress receiver that the context registered, if any. */
    public static void unregisterBroadcast(Context context) {
        // A context other than the registered one is ignored, so only the registering context can
        // drop the receiver.
        if (receiver != null && context != null && context == registeredOn) {
            context.unregisterReceiver(receiver);
            receiver = null;
            registeredOn = null;
        }
    }

    private static void install(Context context, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is needed when context
        // is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Relies on startLockService, which skips the start when LockService already runs and uses a
 * foreground start on Android 8 and later.
 */
package com.fensazo.wxsds.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensazo.wxsds.service.JobHandlerService;

/**
 * Starts the lock service when the phone has booted.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            JobHandlerService.startLockService(context);
        }
    }
}

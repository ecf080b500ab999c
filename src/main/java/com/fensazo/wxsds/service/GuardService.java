/*
 * Runs as a sticky foreground service under notification id 1003. Both starting and being
 * destroyed pass through startLockService.
 */
package com.fensazo.wxsds.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensazo.wxsds.ProcessConnection;

/**
 * Keeps LockService alive on Android 4.3 to 4.4: LockService starts and binds it, and it brings
 * LockService back whenever it is gone.
 */
public class GuardService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1003, JobHandlerService.notification(this));
        JobHandlerService.startLockService(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder only answers getName with its own name, so a bound peer can tell which
        // service it reached.
        return new ProcessConnection.Stub() {
            @Override
            public String getName() {
                return "GuardService";
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JobHandlerService.startLockService(this);
    }
}

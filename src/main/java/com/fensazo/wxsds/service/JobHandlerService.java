/*
 * Three entry points lead to one action. An explicit start makes the service foreground, schedules
 * the job and starts LockService, and each job run starts LockService again. The static helpers
 * are shared with GuardService and BootBroadcastReceiver, so every path checks whether LockService
 * already runs before starting it.
 */
package com.fensazo.wxsds.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.utils.ServiceUtil;

/**
 * Keeps LockService alive from Android 5.0 on: LockService starts and binds it, and it brings
 * LockService back whenever it is gone, at once and then from a periodic job.
 */
public class JobHandlerService extends JobService {
    private static final int JOB_ID = 1002;
    private static final String CHANNEL_ID = "wxsds_guard_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // JOB_ID doubles as the notification id; GuardService uses 1003, so the two notifications
        // stay apart.
        startForeground(JOB_ID, notification(this));
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // 15 * 60 * 1000 = 900000 ms, a fifteen-minute period, the shortest JobScheduler allows.
        // Scheduling the same id again replaces the earlier job, and setPersisted(false) means it
        // is not kept across reboots.
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(this, JobHandlerService.class))
                .setPeriodic(15 * 60 * 1000).setPersisted(false).build());
        startLockService(this);
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        startLockService(this);
        // False: the work finishes inside this call, so jobFinished is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False: a stopped run is not rescheduled, while the periodic schedule itself goes on.
        return false;
    }

    /** Starts LockService unless it runs already. */
    public static void startLockService(Context context) {
        if (!ServiceUtil.isServiceWorked(context, LockService.class.getName())) {
            Intent intent = new Intent(context, LockService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8, a start from the background must be a foreground start, and
                // LockService must then call startForeground soon.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /** The foreground notification of the guard services. */
    static Notification notification(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists has no further effect; before Android 8,
            // NotificationCompat ignores the channel id.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(service, CHANNEL_ID)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(service.getString(R.string.welcom_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
    }
}

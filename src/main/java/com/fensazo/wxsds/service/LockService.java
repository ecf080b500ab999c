/*
 * Polls the foreground app every 50 ms and, when that package is marked locked in
 * CommLockInfoManager, opens an unlock or disguise screen for it. onCreate sets up the
 * companion-service connection, registers LockReceiver and starts the polling thread.
 * onStartCommand puts the service in the foreground, starts and binds a companion service so each
 * side can restart the other, and on some devices loops a silent track. The monitor thread and
 * LockReceiver share screenOn, isActionLock and the lock state held in CommLockInfoManager and
 * SpUtils. A second loop copies AppConstants.vip into vip every 3 seconds.
 */
package com.fensazo.wxsds.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MobileInfoUtils;
import com.fensazo.wxsds.ProcessConnection;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.activity.FingerPrintSettingShowActivity;
import com.fensazo.wxsds.activity.CrashActivity;
import com.fensazo.wxsds.activity.GestureUnLockActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;
import com.fensazo.wxsds.activity.CreatTimeGestureActivity;
import com.fensazo.wxsds.application.MyApplication;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.utils.JudgeVipUtils;
import com.fensazo.wxsds.utils.ServiceUtil;
import com.fensazo.wxsds.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * As the completion listener of mediaPlayer, the service restarts the track each time it ends, so
 * it plays in a loop.
 */
public class LockService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Matched in LockReceiver, where the LOCK_SERVICE_LASTAPP extra is stored in
     * lastUnlockPackageName.
     */
    public static final String UNLOCK_ACTION = "UNLOCK_ACTION";
    public static final String LOCK_SERVICE_LASTAPP = "LOCK_SERVICE_LASTAPP";
    /**
     * Registered in LockReceiver's filter along with the two screen actions.
     */
    public static final String COM_GEETOL_APP_LOCK = "com.fensazo.wxsds";
    /**
     * Shared by LockService and GrayInnerService, so both call startForeground with the same id.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    private static final String CHANNEL_ONE_ID = "wxsds_channel_id_1";
    private static final String CHANNEL_ONE_NAME = "wxsds_channel_Name_1";
    /**
     * Static so LockReceiver can read it: the monitor thread sets it true while the one watched
     * package is on top and false for any other non-empty package.
     */
    public static boolean isActionLock = false;
    Thread monitorThread;
    private String lastUnlockPackageName = ""; //上一个打开的应用包名
    private Context context;
    private CommLockInfoManager commLockInfoManager;
    private IBinder binder;
    private ServiceConnection conn;
    private ActivityManager activityManager;
    private Intent intent;
    private LockReceiver lockReceiver;
    private MediaPlayer mediaPlayer;
    private MyService myService;
    private Vip vip;
    /**
     * Both polling loops run while this is true; onCreate sets it before starting them and
     * onDestroy clears it, so each loop ends after its current sleep.
     */
    public boolean threadIsTerminate = false;
    private int delayTicks = 0;
    /**
     * Starts at -1, so before any lock screen has shown, a DelayTime of 20 is reached after 21
     * home-screen ticks.
     */
    private int homeTicks = -1;
    private boolean lockScreenShown = false;
    private boolean screenOn = true;
    /**
     * Records that conn is bound, so onDestroy only unbinds a live binding.
     */
    private boolean unbind = false;

    /**
     * Uses the intent chosen in init: JobHandlerService from 5.0, GuardService on 4.3 and 4.4, and
     * below 4.3 it returns before binding. The service is started only if ServiceUtil does not
     * find it running, but it is bound in every case that gets past the version checks.
     */
    private void checkAndStartOtherService() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android5.0
            if (!ServiceUtil.isServiceWorked(this, "com.fensazo.wxsds.service.JobHandlerService")) {
                // From Android 8 a service started from the background must be started with
                // startForegroundService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(intent);
                } else {
                    startForegroundService(intent);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//android4.3以上   18
                intent = new Intent(this, GuardService.class);
                if (!ServiceUtil.isServiceWorked(this, "com.fensazo.wxsds.service.GuardService")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        startService(intent);
                    } else {
                        startForegroundService(intent);
                    }
                }
            } else
                return;

        }
        // BIND_IMPORTANT asks the system to treat the bound process as important. If its process
        // dies, conn's onServiceDisconnected restarts it.
        bindService(intent, conn, Context.BIND_IMPORTANT);
        unbind = true;
    }

    /**
     * Builds a notification on CHANNEL_ONE_ID and makes this service foreground with id 1. The
     * channel must already exist, so onStartCommand creates it before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {

        Notification notification = new Notification.Builder(this)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.welcom_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(CHANNEL_ONE_ID)
                .build();

        startForeground(1, notification);

    }

    /**
     * Collects the package of every activity that answers ACTION_MAIN with CATEGORY_HOME. A
     * package with several home activities appears more than once. The monitor thread calls this
     * on each tick where another package is on top, so each such tick queries PackageManager.
     */
    private List<String> getHomes() {
        List<String> homePackageNames = new ArrayList<String>();
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            homePackageNames.add(ri.activityInfo.packageName);
        }
        return homePackageNames;
    }

    /**
     * Must run before checkAndStartOtherService, which uses intent and conn. Below 4.3 intent
     * stays null, and checkAndStartOtherService returns before it would use it.
     */
    private void init() {
        binder = new ProcessConnection.Stub() {
            @Override
            public String getName() {
                return "LockService";
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android5.0以上
            intent = new Intent(this, JobHandlerService.class);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {//android4.3以上
                intent = new Intent(this, GuardService.class);
            }
        }
        //放置相互绑定的类
        conn = new ServiceConnection() {
            //多进程间的链接(相互绑定)
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            //当绑定的对  service  进程被杀死掉的会走这里
            public void onServiceDisconnected(ComponentName name) {
                // When the bound companion dies, it is started again with the same intent and
                // rebound. From Android 8 this needs startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                bindService(intent, conn, Context.BIND_IMPORTANT);
                unbind = true;
            }
        };
    }

    class MyService extends ProcessConnection.Stub {

        @Override
        public String getName() {
            return null;
        }
    }

    /** The unlock screen of a Lock_type: 0 gesture, 1 number, 2 time; null for any other value. */
    public static Class<?> unlockScreen(int lockType) {
        switch (lockType) {
            case 0:
                return GestureUnLockActivity.class;
            case 1:
                return NumberSelfUnLockActivity.class;
            case 2:
                return CreatTimeGestureActivity.class;
            default:
                return null;
        }
    }

    /**
     * lockScreenShown stops the lock screen from being relaunched on every 50 ms tick while the
     * same locked app stays on top. It is cleared only when the top app is not a locked package.
     * It stays set even when the switch below returns without starting anything.
     */
    private void passwordLock(String packageName) {
        if (lockScreenShown)
            return;
        else
            lockScreenShown = true;
        // Resetting to 0 makes the delayed relock count home-screen ticks from the moment this
        // lock screen was requested.
        homeTicks = 0;
        MyApplication.clearAllActivity();
        Intent unlockIntent;

        // With camouflage on, type 1 opens the fingerprint-settings screen and type 3 the crash
        // screen. Any other type, for example 2, returns without opening anything.
        if (SpUtils.getmInstance().getBoolean("isopenCamouflage")) {
            switch (SpUtils.getmInstance().getInt("camouflagetype")) {
                case 1:
                    unlockIntent = new Intent(this, FingerPrintSettingShowActivity.class);
                    break;
                case 3:
                    unlockIntent = new Intent(this, CrashActivity.class);
                    break;
                default:
                    return;
            }
        } else {
            Class<?> screen = unlockScreen(SpUtils.getmInstance().getInt("Lock_type"));
            if (screen == null)
                return;
            unlockIntent = new Intent(this, screen);
        }
        unlockIntent.putExtra("lock_package_name", packageName);
        // An activity started from a Service context needs FLAG_ACTIVITY_NEW_TASK.
        unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(unlockIntent);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so no client can bind to this service.
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        // The player is only created for the two device types MobileInfoUtils reports.
        // onStartCommand uses it under conditions at least as narrow, so it exists whenever it is
        // started there.
        if (MobileInfoUtils.getMobileType().equals("OPPO") || (MobileInfoUtils.getMobileType().equals("HUAWEI") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.equal);
            mediaPlayer.setOnCompletionListener(this);
        }
        context = this;
        // Must be set before either thread starts, or both loops would exit at once.
        threadIsTerminate = true;
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        commLockInfoManager = new CommLockInfoManager(this);
        lockReceiver = new LockReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(COM_GEETOL_APP_LOCK);
        registerReceiver(lockReceiver, filter);
        SpUtils.getmInstance().putBoolean("isLockedPackageName", true);
        // Loops with a 3-second sleep, refreshing vip until threadIsTerminate is cleared.
        new Thread() {
            public void run() {
                while (threadIsTerminate) {
                    vip = AppConstants.vip;
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        monitorThread = new Thread() {
            public void run() {

                while (threadIsTerminate) {
                    // While the screen is off, LockReceiver clears screenOn, and polling
                    // drops to a 500 ms idle check until the screen comes on.
                    if (!screenOn) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Can be empty, for example when no app came to the foreground in the last 10
                    // seconds. In that case the block below is skipped and isActionLock keeps its
                    // last value.
                    String packageName = getLauncherTopApp(LockService.this, activityManager);
                    //微信的包名
                    String text = "com.tencent.mm";
                    //微信消息的延时锁住
                    if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(packageName)) {
                        if (text.equals(packageName)) {
                            isActionLock = true;
                        } else {
                            isActionLock = false;
                            // A package counts as a home screen if it resolves CATEGORY_HOME or
                            // its name contains "launcher".
                            if ((getHomes().contains(packageName) || packageName.contains("launcher")))
                                if (commLockInfoManager.isSetUnLock("com.tencent.mm")) {
                                    // Delayed relock for WeChat: passwordLock resets homeTicks to
                                    // 0, and each tick with a home screen on top adds one. With
                                    // DelayTime 20, the lock fires on the 21st such tick. The
                                    // counter then runs to 70, wraps to -1 and starts over, so the
                                    // check comes round again every 71 ticks. DelayTime is read
                                    // on each such tick, so a changed delay is used at once.
                                    delayTicks = SpUtils.getmInstance().getInt("DelayTime");
                                    if (delayTicks == homeTicks) {
                                        commLockInfoManager.lockCommApplication("com.tencent.mm");
                                        // Clearing the stored package stops LockReceiver from
                                        // locking it again at the next screen-off.
                                        SpUtils.getmInstance().putString("lock_last_load_package_name", "");
                                    }
                                    homeTicks += 1;
                                    if (homeTicks == 50 + delayTicks)
                                        homeTicks = -1;
                                }
                        }
                    }
                    //是否加锁过的的包名
                    if (commLockInfoManager.isLockedPackageName(packageName)) {
                            Log.e("TAG","packageName"+packageName);
                        // A user who is VIP by either check always gets the lock screen. Anyone
                        // else gets it unless novip_stilltip has been set to false; when unset it
                        // counts as true.
                        if (DataSaveUtils.getInstance().isVip() || JudgeVipUtils.JudgeVip()) {
                            Log.e("TAG","vip!=null&&!vip.isIsout()");
                            passwordLock(packageName);
                        }   else {

                            if(SpUtils.getmInstance().getBoolean("novip_stilltip",true))
                            passwordLock(packageName);
                        }
                    } else {
                        lockScreenShown = false;
                    }
                    try {
                        // The 50 ms sleep sets the polling rate and the unit of one homeTicks
                        // tick.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        };

        monitorThread.start();
    }

    /**
     * 获取栈顶应用的包名
     *
     * @param context
     * @param manager
     */
    public String getLauncherTopApp(Context context, ActivityManager manager) {
        // Below 5.0 this reads the top task from getRunningTasks(1). From 5.0 it scans usage
        // events from the last 10 seconds and keeps the package of the latest MOVE_TO_FOREGROUND
        // event. For example, if A moved to the front 8 s ago and B 2 s ago, it returns B. It
        // returns "" when nothing qualifies.
        String topActivity = "";

        //5.0以后需要用这方法
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                topActivity = runningTaskInfos.get(0).topActivity.getPackageName();
            }
        } else {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            long beginTime = endTime - 10000;
            String result = "";
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = usageStatsManager.queryEvents(beginTime, endTime);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    result = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(result)) {
                topActivity = result;
            }
        }
        return topActivity;


    }

    @Override
    public void onDestroy() {
        try {
            // Clearing the flag first lets both polling loops wind down while the receiver and
            // binding are released.
            threadIsTerminate = false;
            if (lockReceiver != null)
                unregisterReceiver(lockReceiver);
            Intent localIntent = new Intent();
            localIntent.setAction("startService");
            sendBroadcast(localIntent);
            // The version check matches the versions where checkAndStartOtherService binds.
            if (unbind && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                unbindService(conn);
                unbind = false;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //手机8.0以上的适配代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0创建前台service之前应该先为通知设置一个渠道
            NotificationChannel channelOne = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channelOne.enableLights(false);
            channelOne.setShowBadge(false);
            channelOne.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channelOne);
            }
        }

        // Below KitKat the service goes foreground with an empty Notification. Above it,
        // GrayInnerService briefly goes foreground under the same id and then stops itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Notification notification = new Notification();
            startForeground(GRAY_SERVICE_ID, notification);
        } else {
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(innerIntent);
                // On Android 8 and later, LockService goes foreground here with id 1 on the
                // channel created above.
                createNotificationChannel();
            } else {
                startService(innerIntent);
                Notification notification = new Notification();
                startForeground(GRAY_SERVICE_ID, notification);
            }
        }
        try {
            // Errors are caught as well as Exceptions, so a failure to start or bind the companion
            // does not stop onStartCommand before the player and START_STICKY steps.
            checkAndStartOtherService();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        if (MobileInfoUtils.getMobileType().equals("OPPO") || MobileInfoUtils.getMobileType().equals("HUAWEI")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Started only when not already playing, so repeated start commands do not restart
                // the track. Volume 0 keeps it silent, and onCompletion keeps it looping.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    mediaPlayer.setVolume(0, 0);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    // Briefly enters the foreground with the same id, then stops itself
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // From Android 8 a foreground notification needs a channel: LockService made this one.
            startForeground(GRAY_SERVICE_ID, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, CHANNEL_ONE_ID).build() : new Notification());
            // Removing the notification and stopping right after startForeground leaves this
            // service running only for a moment.
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    class LockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    // The monitor thread sees this on its next tick and drops to 500 ms idle
                    // sleeps.
                    screenOn = false;
                    MyApplication.clearAllActivity();
                    // Stores the moment the screen went off in SpUtils under
                    // lock_curr_milliseconds.
                    SpUtils.getmInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                    String lastLoadPackageName = SpUtils.getmInstance().getString("lock_last_load_package_name", "");

                    if (!TextUtils.isEmpty(lastLoadPackageName)) {
                        // The last loaded package is relocked only if the watched package was on
                        // top at the monitor's last non-empty reading. The stored name is then
                        // cleared so it is not locked twice.
                        if (isActionLock) {
                            commLockInfoManager.lockCommApplication(lastLoadPackageName);
                            SpUtils.getmInstance().putString("lock_last_load_package_name", "");
                        }
                    }

                    break;
                case Intent.ACTION_SCREEN_ON:
                    screenOn = true;
                    break;
                case UNLOCK_ACTION:
                    // Stores the package named in the broadcast's LOCK_SERVICE_LASTAPP extra.
                    lastUnlockPackageName = intent.getStringExtra(LOCK_SERVICE_LASTAPP);
                    break;
            }
        }
    }
}

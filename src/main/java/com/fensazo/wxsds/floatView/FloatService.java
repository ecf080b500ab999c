/*
 * A service that hosts a FloatView and shows or hides it according to the action string in each
 * start intent. start() builds that intent and, from Android 8.0, starts the service in foreground
 * mode. onStartCommand then posts a notification through startForeground before it acts on the
 * action. SHOW adds the overlay; HIDE removes it and stops the service, and onDestroy removes it
 * again. The FloatView is created once in onCreate, so it exists before any onStartCommand runs.
 */
package com.fensazo.wxsds.floatView;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.activity.SplashActiviy;

public class FloatService extends Service {

    private FloatView mFloatView;
    public static final String ACTION = "action";
    public static final String SHOW = "show";
    public static final String HIDE = "hide";
    //8.0以上通知渠道的id
    private static final String FOREGROUND_ID = "1010";

    /**
     * action is meant to be SHOW or HIDE; any other value still starts the service, which then
     * only posts its notification on 8.0 and above.
     */
    public static void start(@NonNull Context context, String action) {
        Intent intent = new Intent(context, FloatService.class);
        intent.putExtra(ACTION, action);

        //8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and above, a service started this way must call startForeground soon after,
            // which onStartCommand does on every start.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFloatView = new FloatView(FloatService.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay view so it does not outlive the service.
        if (mFloatView != null) {
            mFloatView.hide();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //8.0以上开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent nfIntent = new Intent(this, SplashActiviy.class);
            // Tapping the notification opens SplashActiviy; the request code and the flags are
            // both 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
            NotificationManager manager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //参数分别为id,名字，重要等级
                NotificationChannel mChannel = new NotificationChannel(
                        "com.gtdev5.app_lock.floatView.floatService",
                        "Channel One", NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);//设置提示灯
                mChannel.setShowBadge(true);//设置显示logo
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //设置在锁屏界面上显示这条通知
                manager.createNotificationChannel(mChannel); //向系统注册通知渠道
                // The channel id set here must match the id registered just above.
                builder = new NotificationCompat.Builder(this)
                        .setChannelId("com.gtdev5.app_lock.floatView.floatService");
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            builder.setContentTitle(getResources().getString(R.string.app_name))//设置通知标题
                    .setContentText(getResources().getString(R.string.splash_remind))//设置通知内容
                    .setSmallIcon(R.mipmap.ic_launcher)//手机状态栏的图标
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))//下拉通知啦图标
                    .setContentIntent(pendingIntent)//设置通知的点击事件
                    .build();
            // Id 1 names the foreground notification; startForeground requires a non-zero id.
            startForeground(1, builder.build());//开启前台服务
        }
        // A null intent, as on a system restart, skips the action step but keeps the notification.
        if (intent != null) {
            String action = intent.getStringExtra(ACTION);
            if (SHOW.equals(action)) {
                mFloatView.show();
            } else if (HIDE.equals(action)) {
                mFloatView.hide();
                // After HIDE the service stops itself, which leads to onDestroy calling hide a
                // second time.
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建通知
     */
    private Notification startNotification() {
        // Builds a minimal notification on channel FOREGROUND_ID at minimum importance, with
        // lights, badge and lock-screen display turned off.
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(FOREGROUND_ID, "CHANNEL_ONE_NAME", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(FOREGROUND_ID);
        }
        return builder.build();
    }

}

/*
 * Keeps the app-wide instance and sets up the SDK, the SDK's preferences and LitePal before any
 * activity runs. It also tracks live activities in a static list that BaseActivity fills in
 * onCreate and empties in onDestroy.
 */
package com.fensazo.wxsds.application;

import android.app.Activity;
import android.app.Application;

import com.fensazo.wxsds.sdk.GeetolSDKs;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GeetolSDKs.init(this);
        SpUtils.getInstance().init(this);
        LitePal.initialize(this);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity (the exit of a second back press, and the lock service's). */
    public static void clearAllActivity() {
        // Iterates over a copy so the list may change while each activity finishes; the clear
        // afterwards drops any still listed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

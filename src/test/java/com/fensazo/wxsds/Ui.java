/*
 * Simulates user input and wraps the SDK's asynchronous calls for the tests. press idles the main
 * looper after each click so a click's posted work finishes before the next one; draw and pull
 * send hand-built MotionEvents that all carry one timestamp; installWeChat registers a package
 * with a launchable activity in the shadow package manager. becomeMember and fetchUpdate hand a
 * VendorSdkTest.Answer to HttpUtils and block in Start.await until it is filled.
 */
package com.fensazo.wxsds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** What a user does on a screen: taps, typing, drawing a gesture; and the toast they see. */
public class Ui {

    public static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Draws over the cells (1-9, rows of three) of a gesture grid, then lifts the finger. */
    public static void draw(View grid, int... cells) {
        // A cell's side is a third of the shorter side, measured from the top-left corner: on a
        // 300x300 grid the side is 100, cell 5 is at (150,150) and cell 9 at (250,250).
        float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The column is (n-1)%3 and the row is (n-1)/3; adding 0.5 aims at the centre of the
            // cell.
            float x = ((cells[i] - 1) % 3 + 0.5f) * size;
            float y = ((cells[i] - 1) / 3 + 0.5f) * size;
            // The first cell gets ACTION_DOWN and every later cell gets ACTION_MOVE, which traces
            // one continuous stroke.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Pulls the view down (dy > 0) or up (dy < 0) with one finger. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the edge it pulls away from (the top for dy > 0, the
        // bottom otherwise) and moves by dy in a single step.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    /** Installs WeChat (com.tencent.mm) with a launcher activity. */
    public static void installWeChat() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.nonLocalizedLabel = "微信";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(launcher);
        // The MAIN/LAUNCHER filter makes queries for launchable activities find this package.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Makes this device a member the only way there is: an order at the billing stand-in that the
     * test marks paid for the goods, then the update data that reports it.
     */
    public static UpdateBean becomeMember(StandInServer server, int gid) {
        VendorSdkTest.Answer<ResultBean> order = new VendorSdkTest.Answer<ResultBean>() {
        };
        HttpUtils.getInstance().postOrder(gid, 2, order);
        // The order's code from its ResultBean is what the server marks as paid; the update
        // fetched next then reports the membership.
        server.markPaid(((ResultBean) order.await()).getCode());
        return fetchUpdate();
    }

    /** Fetches the update data (which the SDK keeps) and waits for it. */
    public static UpdateBean fetchUpdate() {
        VendorSdkTest.Answer<UpdateBean> update = new VendorSdkTest.Answer<UpdateBean>() {
        };
        HttpUtils.getInstance().postUpdate(update);
        // The cast throws ClassCastException if the call failed, because the answer then holds an
        // exception or an error code instead of a bean.
        return (UpdateBean) update.await();
    }

    public static String toast() {
        // Answers null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}

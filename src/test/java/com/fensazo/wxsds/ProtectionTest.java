/*
 * Checks the protection controls on MainActivity and the ways LockService is started and kept
 * running. Each test begins with a saved CommLockInfo row for WECHAT. Switches, label clicks,
 * broadcasts, seekbar moves and back presses are then checked against the lock state from
 * CommLockInfoManager and the values in SpUtils. nextService turns the next started service intent
 * into its class, so the service checks compare classes.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensazo.wxsds.activity.HYZXActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.YanShiActivity;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.service.JobHandlerService;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

public class ProtectionTest extends AppTest {
    private static final String WECHAT = "com.tencent.mm";

    @Before
    public void weChatRow() {
        new CommLockInfo(WECHAT, false).save();
    }

    @Test
    public void theSwitchAndTheLabelTurnWeChatProtectionOnAndOff() {
        CommLockInfoManager locks = new CommLockInfoManager(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.kaiqiweixinbaohu);
        assertEquals("保护已开启", label.getText().toString());
        // A new MainActivity with only the saved row shows protection on and has WECHAT locked.
        assertTrue(locks.isLockedPackageName(WECHAT));

        ((SwitchCompat) main.findViewById(R.id.swicth_privte_trun_on)).setChecked(false);
        // Turning the privacy switch off unlocks WECHAT and stores swithbuttonisturnoroff false,
        // and a reopened MainActivity reads that value to show the off label.
        assertFalse(locks.isLockedPackageName(WECHAT));
        assertEquals("隐私保护已关闭", ((TextView) main.findViewById(R.id.txt_privte)).getText().toString());
        assertFalse(SpUtils.getmInstance().getBoolean("swithbuttonisturnoroff", true));
        Activity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("隐私保护已关闭", ((TextView) reopened.findViewById(R.id.txt_privte)).getText().toString());

        // The label toggles on each click: the first click turns protection off and unlocks
        // WECHAT, and the second turns it back on.
        press(main, R.id.kaiqiweixinbaohu);
        assertEquals("开启微信保护", label.getText().toString());
        assertFalse(locks.isLockedPackageName(WECHAT));
        press(main, R.id.kaiqiweixinbaohu);
        assertEquals("保护已开启", label.getText().toString());
        assertTrue(locks.isLockedPackageName(WECHAT));
    }

    @Test
    public void aNonMemberIsOfferedTheMemberCentreAndAMemberGetsTheLockService() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-member gets an offer dialog on MainActivity, tiaozhuan_dis leads to HYZXActivity,
        // and no service is started.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tiaozhuan_dis).performClick();
        assertEquals(HYZXActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(main).getNextStartedService());

        StandInServer server = Start.serve();
        try {
            Ui.becomeMember(server, 7);
        } finally {
            server.stop();
        }
        // After buying goods 7, a new MainActivity starts LockService and stores app_lock_state
        // true.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        assertTrue(SpUtils.getmInstance().getBoolean("app_lock_state"));
    }

    @Test
    public void theLockServiceIsStartedOnBootAndBroughtBackWhenGone() {
        // Both broadcasts must start LockService: ACTION_BOOT_COMPLETED after boot, and the app's
        // own "startService" action when the service has to be brought back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Start.await(() -> nextService() == LockService.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("startService"));
        Start.await(() -> nextService() == LockService.class);
        // JobHandlerService also starts LockService, and it is checked without waiting, so the
        // start happens within startCommand.
        Robolectric.buildService(JobHandlerService.class).create().startCommand(0, 1);
        assertEquals(LockService.class, nextService());
    }

    private static Class<?> nextService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        try {
            // Returns null when no service was started, and throws if the intent names a class
            // that cannot be loaded.
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theDelayBandsStoreTheirTicksOnBothScreens() {
        // Both screens use the same seekbar and switch ids and the same stored keys, so one loop
        // checks them both.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, YanShiActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            SeekBar bar = activity.findViewById(R.id.time_progress);
            // {set, DelayTime, position kept}: a flick to either end stays inside its end band, and
            // a band holds its lower bound.
            int[][] bands = {{60, 600, 59}, {0, 50, 1}, {18, 100, 18}, {25, 150, 25}, {40, 300, 40},
                    {45, 600, 45}, {15, 100, 15}, {32, 300, 32}, {20, 150, 20}};
            // For example, setting 60 stores DelayTime 600 but keeps position 59, and setting 0
            // stores 50 but keeps 1; inside a band, 18 is kept as it is and DelayTime becomes 100.
            for (int[] band : bands) {
                bar.setProgress(band[0]);
                assertEquals(band[1], SpUtils.getmInstance().getInt("DelayTime"));
                assertEquals(band[2], SpUtils.getmInstance().getInt("mytimeprogress"));
            }
            ((SwitchCompat) activity.findViewById(R.id.swicth_time_trun_on)).setChecked(true);
            assertTrue(SpUtils.getmInstance().getBoolean("timeprogress"));
            ((SwitchCompat) activity.findViewById(R.id.swicth_time_trun_on)).setChecked(false);
            // Switching off writes DelayTime 0, and switching on again brings back 150, the value
            // of the last band set.
            assertEquals(0, SpUtils.getmInstance().getInt("DelayTime"));
            ((SwitchCompat) activity.findViewById(R.id.swicth_time_trun_on)).setChecked(true);
            assertEquals(150, SpUtils.getmInstance().getInt("DelayTime"));
        }
    }

    @Test
    public void backTwiceQuicklyClosesEveryActivity() {
        // YanShiActivity is built first and left open, so the test can see the second back press
        // finish an activity other than MainActivity.
        Activity settings = Robolectric.buildActivity(YanShiActivity.class).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast, and a second press soon after finishes
        // every open activity.
        assertEquals("再按一次退出应用", Ui.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }
}

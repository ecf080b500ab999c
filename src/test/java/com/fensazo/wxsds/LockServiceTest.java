/*
 * Runs LockService under Robolectric and checks how it reacts to usage-stats events. Bringing the
 * WECHAT package to the front must start the number unlock screen, and the right code must release
 * it. Going to another package, a changed delay or screen-off must lock it again. protectWeChat
 * prepares each test: it stores the lock row, marks it locked, selects lock type 1 with code 1357
 * and starts the service, and stopService destroys whichever service is current. toFront feeds
 * foreground events through the shadow UsageStatsManager, and awaitStarted takes the next activity
 * the app itself starts.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.fensazo.wxsds.activity.CrashActivity;
import com.fensazo.wxsds.activity.FingerPrintSettingShowActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class LockServiceTest extends AppTest {
    private static final String WECHAT = "com.tencent.mm";
    /**
     * Replaced in the disguise test, where a new service is built after the camouflage settings
     * change; stopService destroys the current one.
     */
    private ServiceController<LockService> service;
    private CommLockInfoManager locks;

    @Before
    public void protectWeChat() {
        Ui.installWeChat();
        // The row for WECHAT is stored before the manager below marks that package locked.
        new CommLockInfo(WECHAT, false).save();
        locks = new CommLockInfoManager(RuntimeEnvironment.getApplication());
        locks.setLockCommApplication(WECHAT);
        // Lock type 1 with numberlockpwd 1357 is why the service opens NumberSelfUnLockActivity
        // and why every test enters 1, 3, 5, 7.
        SpUtils.getmInstance().putInt("Lock_type", 1);
        SpUtils.getmInstance().putString("numberlockpwd", "1357");
        // Built after the lock settings are written, so the service sees them from its first
        // event; startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /** The app comes to the front, as the usage stats tell it. */
    private static void toFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        // Stamped with the current time, so it is the newest event the service can find.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /**
     * Skips started intents that have no component or point at another package, and returns the
     * first one aimed at this app; the one-element array lets the lambda hand that intent back,
     * since a lambda cannot assign a local variable.
     */
    private static Intent awaitStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        Start.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getPackageName().equals(app.getPackageName()));
        return started[0];
    }

    @Test
    public void weChatInFrontIsLockedUntilTheRightCodeAndLockedAgainFromTheHomeScreen() {
        toFront(WECHAT);
        // The lock screen is started by the service, not the test, and the intent names the locked
        // package in lock_package_name.
        Intent lock = awaitStarted();
        assertEquals(NumberSelfUnLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(WECHAT, lock.getStringExtra("lock_package_name"));

        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class, lock).setup().get();
        // 1357 matches the code from setup, so the screen finishes without starting anything else,
        // WECHAT is unlocked and it is remembered as lock_last_load_package_name.
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_3, R.id.selfunlock_number_5, R.id.selfunlock_number_7);
        assertTrue(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());
        assertFalse(locks.isLockedPackageName(WECHAT));
        assertEquals(WECHAT, SpUtils.getmInstance().getString("lock_last_load_package_name"));

        // Moving another package to the front is what locks WECHAT again, and the test waits for
        // the service to do it.
        toFront("com.android.launcher3");
        Start.await(() -> locks.isLockedPackageName(WECHAT));
    }

    @Test
    public void aDelayChangedWhileTheServiceRunsIsUsed() throws InterruptedException {
        // DelayTime 600 is written before unlocking, so leaving WECHAT does not lock it at once,
        // and the one-second sleep shows that the lock is held back.
        SpUtils.getmInstance().putInt("DelayTime", 600);
        toFront(WECHAT);
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class, awaitStarted()).setup().get();
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_3, R.id.selfunlock_number_5, R.id.selfunlock_number_7);
        toFront("com.android.launcher3");
        Thread.sleep(1000);
        assertFalse(locks.isLockedPackageName(WECHAT));
        // Setting 0 while the same service instance runs must end the hold, so the service has to
        // reread DelayTime instead of keeping the value it saw at start.
        SpUtils.getmInstance().putInt("DelayTime", 0);
        Start.await(() -> locks.isLockedPackageName(WECHAT));
    }

    @Test
    public void screenOffLocksWeChatAgain() {
        toFront(WECHAT);
        Intent lock = awaitStarted();
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class, lock).setup().get();
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_3, R.id.selfunlock_number_5, R.id.selfunlock_number_7);
        assertFalse(locks.isLockedPackageName(WECHAT));
        // The broadcast is sent only after the static flag LockService.isActionLock is true, and
        // the lock that follows ACTION_SCREEN_OFF is what the test checks.
        Start.await(() -> LockService.isActionLock);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Start.await(() -> locks.isLockedPackageName(WECHAT));
    }

    /** A long press on the disguise leads to the number screen, where the right code releases WeChat. */
    private void throughDisguise(Intent lock, Class<? extends Activity> disguise, int hidden) {
        // hidden is the view whose long click must return true and start NumberSelfUnLockActivity,
        // and the disguise is built from the lock intent so it gets the same extras.
        assertEquals(disguise.getName(), lock.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(disguise, lock).setup().get();
        assertTrue(shown.findViewById(hidden).performLongClick());
        Intent unlockIntent = shadowOf(shown).getNextStartedActivity();
        assertEquals(NumberSelfUnLockActivity.class.getName(), unlockIntent.getComponent().getClassName());
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class, unlockIntent).setup().get();
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_3, R.id.selfunlock_number_5, R.id.selfunlock_number_7);
        assertFalse(locks.isLockedPackageName(WECHAT));
    }

    @Test
    public void aChosenDisguiseIsShownInsteadOfTheUnlockScreenAndALongPressLeadsOn() {
        // The camouflage settings are written while no service runs, and a new service is built
        // after them, so its first lock start already uses them.
        service.destroy();
        SpUtils.getmInstance().putBoolean("isopenCamouflage", true);
        // camouflagetype 3 leads to CrashActivity with btn1 as the hidden target, and type 1 below
        // leads to FingerPrintSettingShowActivity with fingerprint_img.
        SpUtils.getmInstance().putInt("camouflagetype", 3);
        service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        toFront(WECHAT);
        throughDisguise(awaitStarted(), CrashActivity.class, R.id.btn1);

        service.destroy();
        // WECHAT was released by the first pass, so it is locked again before the second service
        // starts, and toFront is not repeated because the WECHAT event is still the newest.
        locks.lockCommApplication(WECHAT);
        SpUtils.getmInstance().putInt("camouflagetype", 1);
        service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        throughDisguise(awaitStarted(), FingerPrintSettingShowActivity.class, R.id.fingerprint_img);
        // Opened as a preview from the setup screen, the long press does nothing.
        Activity preview = Robolectric.buildActivity(FingerPrintSettingShowActivity.class).setup().get();
        assertFalse(preview.findViewById(R.id.fingerprint_img).performLongClick());
    }
}

/*
 * Exercises the disguise features. The menu leads to the unlock-disguise and icon-disguise
 * screens. The fingerprint, crash and no-disguise choices write camouflagetype and
 * isopenCamouflage in SpUtils. The number and gesture disguise codes must differ from the real
 * lock code. The launcher icon is switched by enabling one component, and pinned shortcuts are
 * created and disabled. Screens share state only through SpUtils and LitePal tables, so each
 * activity is built fresh and checked through those stores and the intents it started.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.draw;
import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.GridView;

import com.fensazo.wxsds.activity.CamouflageGestureActivity;
import com.fensazo.wxsds.activity.CamouflageNumActivity;
import com.fensazo.wxsds.activity.CrashActivity;
import com.fensazo.wxsds.activity.FingerPrintSettingOneActivity;
import com.fensazo.wxsds.activity.FingerPrintSettingShowActivity;
import com.fensazo.wxsds.activity.ForceToCrashActivity;
import com.fensazo.wxsds.activity.SelfIconCamouflageActivity;
import com.fensazo.wxsds.activity.UnlockCamouflageActivity;
import com.fensazo.wxsds.activity.WXStartTransparentActivity;
import com.fensazo.wxsds.activity.WZBHActivity;
import com.fensazo.wxsds.activity.WxSeettingIconCamouflageActivity;
import com.fensazo.wxsds.bean.CamouflagePwdBean;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowShortcutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DisguiseTest extends AppTest {

    /**
     * Returns the class name of the next started activity; if nothing was started,
     * getNextStartedActivity returns null and the call throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSetupScreensTurnTheFingerprintAndCrashDisguisesOnAndNoneTurnsThemOff() {
        Activity menu = Robolectric.buildActivity(WZBHActivity.class).setup().get();
        press(menu, R.id.jswz);
        assertEquals(UnlockCamouflageActivity.class.getName(), started(menu));
        press(menu, R.id.zstbwz);
        assertEquals(SelfIconCamouflageActivity.class.getName(), started(menu));

        Activity choices = Robolectric.buildActivity(UnlockCamouflageActivity.class).setup().get();
        press(choices, R.id.camouflage_fingerprint);
        assertEquals(FingerPrintSettingOneActivity.class.getName(), started(choices));
        Activity fingerprint = Robolectric.buildActivity(FingerPrintSettingOneActivity.class).setup().get();
        press(fingerprint, R.id.camouflage_open);
        assertEquals(FingerPrintSettingShowActivity.class.getName(), started(fingerprint));
        // The values seen across these tests are 1 for fingerprint, 3 for crash, 2 for the number
        // disguise and 0 after choosing none.
        assertEquals(1, SpUtils.getmInstance().getInt("camouflagetype"));
        assertTrue(SpUtils.getmInstance().getBoolean("isopenCamouflage"));

        // The crash choice opens ForceToCrashActivity for a result, unlike the fingerprint path,
        // so it is read with getNextStartedActivityForResult.
        press(choices, R.id.bengkui);
        assertEquals(ForceToCrashActivity.class.getName(), shadowOf(choices).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Activity crash = Robolectric.buildActivity(ForceToCrashActivity.class).setup().get();
        press(crash, R.id.camouflage_open);
        assertEquals(CrashActivity.class.getName(), started(crash));
        assertEquals(3, SpUtils.getmInstance().getInt("camouflagetype"));

        // Choosing none clears both keys, whichever disguise was active before.
        press(choices, R.id.noCamouflage);
        assertFalse(SpUtils.getmInstance().getBoolean("isopenCamouflage"));
        assertEquals(0, SpUtils.getmInstance().getInt("camouflagetype"));
    }

    @Test
    public void theNumberDisguiseRefusesTheRealCodeAndStoresItsOwn() {
        // The real code is stored first so that the disguise screen has something to compare the
        // entered code against.
        SpUtils.getmInstance().putString("numberlockpwd", "1234");
        Activity disguise = Robolectric.buildActivity(CamouflageNumActivity.class).setup().get();
        // Entering the real code is refused with a toast; entering it a second time stores
        // nothing, so the disguise key stays empty.
        press(disguise, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4);
        assertEquals("伪装密码不能与设置的密码一致", Ui.toast());
        press(disguise, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4);
        assertEquals("", SpUtils.getmInstance().getString("numberlockpwd_camouflage"));
        // A different code is entered twice, as entry and confirmation, and only then is "5555"
        // stored with camouflagetype 2.
        press(disguise, R.id.number_5, R.id.number_5, R.id.number_5, R.id.number_5);
        press(disguise, R.id.number_5, R.id.number_5, R.id.number_5, R.id.number_5);
        assertEquals("5555", SpUtils.getmInstance().getString("numberlockpwd_camouflage"));
        assertEquals(2, SpUtils.getmInstance().getInt("camouflagetype"));
    }

    @Test
    public void theGestureDisguiseRefusesTheRealGestureAndStoresItsOwn() {
        // The flag starts true so the test can show that saving a gesture disguise leaves it
        // false.
        SpUtils.getmInstance().putBoolean("isopenCamouflage", true);
        // The real gesture is stored as PwdBean rows whose ids are the cell numbers in drawing
        // order.
        for (int cell : new int[]{1, 2, 3, 6}) {
            PwdBean bean = new PwdBean();
            bean.setId(cell);
            bean.save();
        }
        Activity disguise = Robolectric.buildActivity(CamouflageGestureActivity.class).setup().get();
        // Drawing the same cells as the real gesture gives the refusal toast.
        draw(disguise.findViewById(R.id.update_gesutre_pwd), 1, 2, 3, 6);
        assertEquals("伪装密码不能与设置的密码一致", Ui.toast());
        // The new pattern is drawn twice, as entry and confirmation, before it is saved.
        draw(disguise.findViewById(R.id.update_gesutre_pwd), 7, 8, 9, 6);
        draw(disguise.findViewById(R.id.update_gesutre_pwd), 7, 8, 9, 6);
        List<Integer> cells = new ArrayList<>();
        // The saved disguise is read back as CamouflagePwdBean ids in drawing order, and the
        // screen has finished.
        for (CamouflagePwdBean bean : DataSupport.findAll(CamouflagePwdBean.class)) {
            cells.add(bean.getId());
        }
        assertEquals(Arrays.asList(7, 8, 9, 6), cells);
        assertTrue(disguise.isFinishing());
        assertFalse(SpUtils.getmInstance().getBoolean("isopenCamouflage"));
    }

    @Test
    public void exactlyOneLauncherIconIsEnabledAsPicked() {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Activity icons = Robolectric.buildActivity(SelfIconCamouflageActivity.class).setup().get();
        GridView grid = icons.findViewById(R.id.grid_selficon);
        // Picks the item at position 2; the check below expects only the "weirili" component to
        // end up enabled, so that is the component this position selects.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // Leaving with back applies the choice; the second screen is also left with back and must
        // not change it.
        icons.onBackPressed();
        // Opened again and left untouched, the screen keeps the icon chosen before.
        Robolectric.buildActivity(SelfIconCamouflageActivity.class).setup().get().onBackPressed();
        // The main entry and four alternative launcher components; exactly one of them may be
        // enabled at a time.
        String[] launchers = {"com.fensazo.wxsds.activity.SplashActiviy", "com.fensazo.wxsds.weitianqi",
                "com.fensazo.wxsds.weirili", "com.fensazo.wxsds.weiwenjian", "com.fensazo.wxsds.weixiangji"};
        for (String name : launchers) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, name));
            // The component name is passed as the message so that a failure says which component
            // is wrong.
            assertEquals(name, name.endsWith("weirili"), state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        }
    }

    @Test
    public void theWeChatShortcutIsMadeUnderItsNameAndReplacesThePreviousOne() throws Exception {
        Ui.installWeChat();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        Activity screen = Robolectric.buildActivity(WxSeettingIconCamouflageActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_iconReplace);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // A name made only of spaces counts as empty: a toast is shown and no shortcut is pinned.
        Ui.type(screen, R.id.edxt_iconname, "  ");
        press(screen, R.id.btn_creaticon);
        assertEquals("请设置图标名称", Ui.toast());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());

        // Two shortcuts are made with different names; the newer one is listed first and the older
        // one is disabled.
        Ui.type(screen, R.id.edxt_iconname, "计算器");
        press(screen, R.id.btn_creaticon);
        Ui.type(screen, R.id.edxt_iconname, "日历");
        press(screen, R.id.btn_creaticon);
        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo info : shortcuts.getPinnedShortcuts()) {
            pinned.add(info.getShortLabel().toString());
        }
        assertEquals(Arrays.asList("日历", "计算器"), pinned);
        // The disabled set is read through reflection on ShadowShortcutManager's static map; its
        // keys equal the names, so each shortcut's id is its name.
        Field disabled = ShadowShortcutManager.class.getDeclaredField("disabledPinnedShortcuts");
        disabled.setAccessible(true);
        assertEquals(Collections.singleton("计算器"), ((Map<?, ?>) disabled.get(null)).keySet());
        // The last name created is remembered, and that is the shortcut the next creation
        // disables.
        assertEquals("日历", SpUtils.getmInstance().getString("shortcut_iconname"));

        // The newest shortcut opens WXStartTransparentActivity, which starts com.tencent.mm and
        // finishes at once.
        Intent open = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals(WXStartTransparentActivity.class.getName(), open.getComponent().getClassName());
        Activity transparent = Robolectric.buildActivity(WXStartTransparentActivity.class, open).setup().get();
        assertEquals("com.tencent.mm", shadowOf(transparent).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(transparent.isFinishing());

        // Making "计算器" again disables the remembered "日历" and leaves "计算器" out of the disabled
        // map.
        Ui.type(screen, R.id.edxt_iconname, "计算器");
        press(screen, R.id.btn_creaticon);
        assertEquals(Collections.singleton("日历"), ((Map<?, ?>) disabled.get(null)).keySet());
    }
}

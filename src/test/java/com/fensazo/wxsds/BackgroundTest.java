/*
 * Robolectric tests for the app's background behaviour. MainActivity asks for the overlay
 * permission and, once it is granted, starts FloatService with action "show". FloatService adds
 * and removes a single window view in answer to "show" and "hide" commands. For a given
 * manufacturer, MainActivity shows autostart and whitelist guide dialogs whose buttons open that
 * device's settings screens. Each test builds a fresh activity or service and checks only what the
 * shadows recorded: started intents, window views and shown dialogs.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.floatView.FloatService;
import com.fensazo.wxsds.utils.MobileInfoUtils;
import com.fensazo.wxsds.widget.DialogPermissionBoot;
import com.fensazo.wxsds.widget.WhiteDialogBoot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

public class BackgroundTest extends AppTest {

    @Test
    public void theOverlayPermissionIsAskedForAndThenTheFloatViewStarts() {
        // With overlay drawing refused, MainActivity is expected to open the overlay settings
        // screen and to start no service yet.
        ShadowSettings.setCanDrawOverlays(false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ask = null;
        // Drains every started activity, because MainActivity may start others before the
        // permission request; the last intent with the overlay-permission action is kept.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.getAction())) {
                ask = started;
            }
        }
        assertNotNull(ask);
        assertEquals(null, shadowOf(main).getNextStartedService());

        // The flag is flipped before the result is delivered, so the result handler sees the
        // permission as granted; with the flag still false, no service start is expected.
        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the result with the very intent that was started lets the shadow match it to
        // the original request.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        Intent floating = shadowOf(main).getNextStartedService();
        assertEquals(FloatService.class.getName(), floating.getComponent().getClassName());
        assertEquals("show", floating.getStringExtra("action"));
    }

    @Test
    public void theFloatViewIsAddedAndRemovedOnce() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ServiceController<FloatService> service = Robolectric.buildService(FloatService.class,
                new Intent().putExtra("action", "show")).create().startCommand(0, 1);
        // A second "show" must not add a second view: after two starts the window manager still
        // holds exactly one.
        service.withIntent(new Intent().putExtra("action", "show")).startCommand(0, 2);
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().size());
        // "hide" takes the count from 1 to 0; destroy then ends the service lifecycle so nothing
        // carries over.
        service.withIntent(new Intent().putExtra("action", "hide")).startCommand(0, 3);
        assertEquals(0, ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().size());
        service.destroy();
    }

    @Test
    public void devicesThatNeedItGetTheAutostartAndWhitelistGuides() {
        // The manufacturer is set before MainActivity is built, because the guides pick their
        // target settings screens from it.
        ShadowBuild.setManufacturer("Xiaomi");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog autostart = null;
        // The first DialogPermissionBoot shown is taken as the autostart guide and kept so its
        // button can be pressed later.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogPermissionBoot && autostart == null) {
                autostart = dialog;
            }
        }
        // The receiver state reads 0 here and 1 once the whitelist guide's button has been
        // pressed.
        assertEquals(0, MobileInfoUtils.bootReceiverState(main));
        // After two clicks on the switch, the latest dialog shown is expected to be the whitelist
        // guide.
        main.findViewById(R.id.swicth_privte_trun_on).performClick();
        main.findViewById(R.id.swicth_privte_trun_on).performClick();
        Dialog whitelist = ShadowDialog.getLatestDialog();
        assertTrue(whitelist instanceof WhiteDialogBoot);
        whitelist.findViewById(R.id.dialog_setting).performClick();
        assertEquals("com.miui.securitycenter", shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getPackageName());

        assertEquals(1, MobileInfoUtils.bootReceiverState(main));
        autostart.findViewById(R.id.dialog_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", settings.getComponent().getClassName());

        // Counting the dialogs first lets the loop inspect only those shown by the second
        // MainActivity; none of them may be the autostart guide whose title contains "自启动", so
        // that guide does not come back once it has been opened.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(dialog.findViewById(R.id.title_tv) != null && dialog instanceof DialogPermissionBoot
                    && ((android.widget.TextView) dialog.findViewById(R.id.title_tv)).getText().toString().contains("自启动"));
        }
    }
}

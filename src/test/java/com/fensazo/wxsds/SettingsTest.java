/*
 * Exercises the settings, about and help screens and the update download under Robolectric,
 * against a StandInServer started before each test and stopped after it. Setup points the app at
 * the server, fetches the update data so the SDK holds it, and stores the lock type before any
 * screen is built. opened presses a row and returns whatever intent it started, so the tests can
 * compare target classes, extras and URLs derived from server.url(). downloadsAndInstalls is
 * shared by both download tests: it finds the StartUpdate service intent, runs the service and
 * waits for the install intent it leads to.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.wxsds.activity.AboutActivity;
import com.fensazo.wxsds.activity.BrowserActivity;
import com.fensazo.wxsds.activity.HelpActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.SelfIconCamouflageActivity;
import com.fensazo.wxsds.activity.SettingActivity;
import com.fensazo.wxsds.activity.SuggestListActivity;
import com.fensazo.wxsds.activity.UnlockCamouflageActivity;
import com.fensazo.wxsds.activity.UpdateNumberPwdActivity;
import com.fensazo.wxsds.activity.UpdateSecurityActivity;
import com.fensazo.wxsds.activity.WxSeettingIconCamouflageActivity;
import com.fensazo.wxsds.activity.YanShiActivity;
import com.fensazo.wxsds.activity.settingActivity2;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.dialog.GTDownloadApkDialog;
import com.fensazo.wxsds.sds.StartUpdate;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.widget.DialogDownLoadAPK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

public class SettingsTest extends AppTest {
    private StandInServer server;

    @Before
    public void serve() throws Exception {
        // Must run before fetchUpdate, because serve is what points the "common_url" setting at
        // this server.
        server = Start.serve();
        Ui.fetchUpdate();
        // Written before any activity is built, so every screen in these tests reads the same lock
        // type.
        SpUtils.getmInstance().putInt("Lock_type", 1);
    }

    @After
    public void stop() {
        // Runs after every test, even a failing one, so the server from serve is always stopped.
        server.stop();
    }

    private static Intent opened(Activity from, int row) {
        // press clicks and then idles the main looper, so the click's posted work has already run
        // when the queues are read.
        press(from, row);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Some rows call startActivity and others startActivityForResult, so the plain queue is
        // checked first and the for-result queue is the fallback.
        return next != null ? next : shadowOf(from).getNextStartedActivityForResult().intent;
    }

    @Test
    public void everySettingsRowLeadsWhereItsCodeSays() {
        Activity settings = Robolectric.buildActivity(settingActivity2.class).setup().get();
        // Each entry pairs a row's view id with the activity class its click must start; the
        // comparison is by class name because the intent carries only a ComponentName.
        Object[][] rows = {{R.id.setting_updatepwd, UpdateNumberPwdActivity.class}, {R.id.setting_updaquestion, UpdateSecurityActivity.class},
                {R.id.setting_wxicon, WxSeettingIconCamouflageActivity.class}, {R.id.setting_selficon, SelfIconCamouflageActivity.class},
                {R.id.setting_jiesuo, UnlockCamouflageActivity.class}, {R.id.setting_about, AboutActivity.class},
                {R.id.fankui, SuggestListActivity.class}, {R.id.ll_yanshishezhi, YanShiActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), opened(settings, (Integer) row[0]).getComponent().getClassName());
        }
        // The agreement and privacy rows are checked by their extras: a fixed title and a url
        // ending in that page's file name.
        Intent agreement = opened(settings, R.id.yhxy);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").endsWith("user_agreemen.html"));
        Intent privacy = opened(settings, R.id.yszc);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").endsWith("privacy_policy.html"));
        // Building BrowserActivity from the privacy intent shows that it loads exactly the url
        // extra into wv_help.
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, privacy).setup().get();
        WebView web = browser.findViewById(R.id.wv_help);
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // Reporting 100 percent progress through the page's chrome client must hide the progress
        // bar.
        web.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, browser.findViewById(R.id.progressBar).getVisibility());

        // The share row is checked as visible before it is pressed.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_fenxiang).getVisibility());
        Intent share = opened(settings, R.id.setting_fenxiang);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url().replace("/app/", "/share.html"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theOlderSettingsScreenShowsAMembersMemberAndLoginRows() {
        // Goods id 7 is paid for through becomeMember; the vip value is stored before the screen
        // is built so that its setup can read it.
        AppConstants.vip = Ui.becomeMember(server, 7).getVip();
        SpUtils.getInstance().putBoolean("user_name", true);
        // The expected login text keeps the first three and last four digits: 13812345678 shows as
        // 138****5678.
        SpUtils.getInstance().putString("phone_number", "13812345678");
        Activity old = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已开通", ((TextView) old.findViewById(R.id.txt_viptype)).getText().toString());
        assertEquals("会员:永久", ((TextView) old.findViewById(R.id.member_type)).getText().toString());
        assertEquals("138****5678", ((TextView) old.findViewById(R.id.login_type)).getText().toString());
        assertEquals("注销", ((TextView) old.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheHelpPage() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version label must read v2.0.7, which is older than the v2.0.8 that the server
        // offers in the MainActivity test.
        assertEquals("v2.0.7", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        Intent help = opened(about, R.id.lv_help);
        // The help URL is derived like the share URL, with "/app/" replaced by "/help.html".
        assertEquals(server.url().replace("/app/", "/help.html"), help.getStringExtra("helpurl"));
        Activity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        WebView web = page.findViewById(R.id.wv_help);
        assertEquals(help.getStringExtra("helpurl"), shadowOf(web).getLastLoadedUrl());
        // Pulling the refresh view down by 300 px must reload the WebView exactly once.
        Ui.pull(page.findViewById(R.id.prv_refresh), 300);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Built without the helpurl extra, HelpActivity loads nothing and shows the expected
        // invalid-address toast.
        Robolectric.buildActivity(HelpActivity.class).setup();
        assertEquals("无效地址", Ui.toast());
    }

    /** Runs the download that StartUpdate was started for and checks the installer it opens. */
    private static void downloadsAndInstalls() {
        // Started services queue up in order, so any earlier service intent that is not
        // StartUpdate is skipped until the StartUpdate one is found.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!StartUpdate.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Not sticky: the system never starts it again with a null intent.
        assertEquals(Service.START_NOT_STICKY, Robolectric.buildService(StartUpdate.class, download).create().get().onStartCommand(download, 0, 1));
        // A one-element array lets the lambda below store the intent it polls.
        Intent[] install = new Intent[1];
        // Polls for up to ten seconds through Start.await, because the download finishes on other
        // threads while the main looper is stepped.
        Start.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The install intent must point at the FileProvider content URI of files/xiazai.apk and
        // carry the package-archive MIME type.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.lock.wxs.sc.fileprovider", install[0].getData().getAuthority());
        assertEquals("/files/xiazai.apk", install[0].getData().getPath());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void aboutChecksForANewerVersionAndDownloadsItWithItsOwnBar() {
        // Both download tests run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        press(about, R.id.lv_checkUpdate);
        // The update check answers asynchronously, so the test waits until the offer dialog is the
        // latest one shown.
        Start.await(() -> ShadowDialog.getLatestDialog() instanceof DialogDownLoadAPK);
        // The dialog that is latest right after this click is taken as the progress bar, and it
        // must be closed once the installer opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_setting).performClick();
        Dialog bar = ShadowDialog.getLatestDialog();
        downloadsAndInstalls();
        assertFalse(bar.isShowing());

        // After setVersionCode(57) the server's version is not newer than the app's, so the same
        // check ends in the up-to-date toast.
        server.setVersionCode(57);
        press(about, R.id.lv_checkUpdate);
        Start.await(() -> "当前已是最新版本~".equals(Ui.toast()));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity checks for an update by itself during setup; the offer it shows names the
        // server's v2.0.8.
        Start.await(() -> ShadowDialog.getLatestDialog() instanceof GTDownloadApkDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v2.0.8", ((TextView) offer.findViewById(R.id.gt_download_version)).getText().toString());
        // About open meanwhile doesn't hear the download that MainActivity started.
        Robolectric.buildActivity(AboutActivity.class).setup();
        offer.findViewById(R.id.gt_download_update).performClick();
        downloadsAndInstalls();

        server.setVersionCode(57);
        // Dialogs shown so far are counted, so that only those shown from here on are checked
        // below.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for a full update round-trip before scanning the new dialogs for another offer.
        Ui.fetchUpdate();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(!(dialog instanceof GTDownloadApkDialog));
        }
    }
}

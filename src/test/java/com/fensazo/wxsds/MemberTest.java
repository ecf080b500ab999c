/*
 * Checks membership: buying in the member centre and from the membership dialog, the offer shown
 * to a locked non-member, the stored trial time, the pay landing and the member time each plan
 * gives. Before each test a server is started with Start.serve and update data is fetched. After
 * each test the server is stopped. Orders go to that server, which counts payment-state queries
 * and can mark an order paid. A test can therefore keep an order unpaid and see DataSaveUtils
 * report a member only after a later query.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensazo.wxjms.wxapi.WXPayEntryActivity;
import com.fensazo.wxsds.activity.HYZXActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;
import com.fensazo.wxsds.sds.IOUtis;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.JudgeVipUtils;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.widget.DialogShowMember;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.StandInServer;

public class MemberTest extends AppTest {
    /**
     * Started fresh for each test and stopped in stop, so order counts and paid marks do not carry
     * over between tests.
     */
    private StandInServer server;

    @Before
    public void serveUpdateData() throws Exception {
        server = Start.serve();
        Ui.fetchUpdate();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anOrderStaysUnpaidUntilMarkedPaidThenEveryMemberCheckPasses() {
        ActivityController<HYZXActivity> controller = Robolectric.buildActivity(HYZXActivity.class).setup();
        Activity centre = controller.get();
        RecyclerView cards = centre.findViewById(R.id.recyclerView);
        // The fetched update data gives three plans, the first labelled as the permanent one, and
        // wx_zhifu is visible with the payway list as served.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("永久会员", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.huiyuanxinxi)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.wx_zhifu).getVisibility());

        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_beijinkuang).performClick();
        // Clicking the first plan places an order, and while it is unpaid the test waits for the
        // unpaid toast and isVip stays false.
        Start.await(() -> "订单未支付".equals(Ui.toast()));
        assertFalse(DataSaveUtils.getInstance().isVip());
        // Pausing and resuming the centre asks for the order state again, and the server's count
        // reaching 2 shows that the resume sent a query.
        controller.pause().resume();
        Start.await(() -> server.stateAsked() == 2);
        assertFalse(DataSaveUtils.getInstance().isVip());

        // Only after the last order is marked paid does the next resume make isVip true, and a new
        // MainActivity then starts LockService.
        server.markPaid(server.lastOrder());
        controller.pause().resume();
        Start.await(() -> DataSaveUtils.getInstance().isVip());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LockService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theVipDialogBuysTheSecondGoodsByAlipayAndTheWeChatButtonNeedsEveryPayway() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, R.id.setting_vip);
        // dialog_wx_tv_zfb orders from the dialog, and the test waits until the server holds an
        // order before reading the toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wx_tv_zfb).performClick();
        Start.await(() -> server.lastOrder() != null);
        assertEquals("订单未支付", awaitToast());

        // The stored payway list is narrowed from "1,2" to "2", and a new centre then hides
        // wx_zhifu, which is shown only when both payways are listed.
        String data = SpUtils.getInstance().getString("update_data").replace("\"1,2\"", "\"2\"");
        SpUtils.getInstance().putString("update_data", data);
        Activity centre = Robolectric.buildActivity(HYZXActivity.class).setup().get();
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.wx_zhifu).getVisibility());
    }

    private static String awaitToast() {
        // The toast may not have been shown yet when this is called, so the test waits for a
        // non-empty text before reading it.
        Start.await(() -> Ui.toast() != null && !Ui.toast().isEmpty());
        return Ui.toast();
    }

    @Test
    public void aLockedNonMemberIsOfferedMembershipAndMayStopTheReminders() {
        // The lock screen is built by hand with the lock_package_name extra, and for a non-member
        // it shows DialogShowMember with the never-again row visible.
        Intent lock = new Intent(RuntimeEnvironment.getApplication(), NumberSelfUnLockActivity.class).putExtra("lock_package_name", "com.tencent.mm");
        Robolectric.buildActivity(NumberSelfUnLockActivity.class, lock).setup();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DialogShowMember);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.ll_notip_again).getVisibility());
        // novip_stilltip is read with a default of true, so it reads true before the checkbox is
        // ticked and false after it.
        assertTrue(SpUtils.getmInstance().getBoolean("novip_stilltip", true));
        ((CheckBox) offer.findViewById(R.id.cb_notipagain)).setChecked(true);
        assertFalse(SpUtils.getmInstance().getBoolean("novip_stilltip", true));
    }

    @Test
    public void theTrialStartsOnceFromTheInstallTimeAndAFreshInstallHasRunOut() throws Exception {
        // External storage is set to mounted before outMFSJ writes the value that readMFsj reads
        // back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).firstInstallTime;
        IOUtis.outMFSJ(RuntimeEnvironment.getApplication());
        // The stored value is firstInstallTime plus 1800000 ms, and JudgeVip is false at once for
        // this install.
        assertEquals(installed + 1800000L, IOUtis.readMFsj());
        assertFalse(JudgeVipUtils.JudgeVip());
        // A second write gives the same value, so the time is fixed from the install time and not
        // from the moment of the call.
        IOUtis.outMFSJ(RuntimeEnvironment.getApplication());
        assertEquals(installed + 1800000L, IOUtis.readMFsj());
    }

    @Test
    public void thePayLandingOpensUnderTheApplicationId() throws Exception {
        Activity landing = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(Start.texts(landing.getWindow().getDecorView()).contains("支付结果"));
        // The component with this name under the app's package must target the WXPayEntryActivity
        // class, so an answer addressed to that name opens this landing.
        ComponentName answer = new ComponentName(landing, "com.lock.wxs.sc.wxapi.WXPayEntryActivity");
        assertEquals(WXPayEntryActivity.class.getName(), landing.getPackageManager().getActivityInfo(answer, 0).targetActivity);
    }

    /** Pays an order for the goods and returns the member's time as the update data gives it. */
    private String paidUntil(int gid) {
        // isIsout false confirms that the plan is active before its time string is returned.
        UpdateBean update = Ui.becomeMember(server, gid);
        assertFalse(update.getVip().isIsout());
        return update.getVip().getTime();
    }

    @Test
    public void thePlanBoughtSetsTheMemberTime() {
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MONTH, 3);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The dates are compared with startsWith because only the day is formatted; goods 3 is
        // expected three months from today, goods 5 one year past that date, and goods 7 gives the
        // fixed text with no date.
        assertTrue(paidUntil(3).startsWith(day.format(until.getTime())));
        until.add(Calendar.YEAR, 1);
        assertTrue(paidUntil(5).startsWith(day.format(until.getTime())));
        assertEquals("永久", paidUntil(7));
    }
}

/*
 * Covers first-run setup: declining the agreement, filling the lock table once, asking for usage
 * access, and creating the number code, the gesture and the security question. Each test builds
 * its activity under Robolectric and works its views. It then checks what was stored through
 * SpUtils and LitePal's DataSupport, and which activity was started next. Anything a test needs,
 * such as an installed package, a server from Start.serve or an app-op mode, is set up inside that
 * test.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.draw;
import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fensazo.wxsds.activity.AddSecurityActivity;
import com.fensazo.wxsds.activity.CreatImgPwdActivity;
import com.fensazo.wxsds.activity.CreatTxtPwdActivity;
import com.fensazo.wxsds.activity.IndexSelectTyoeActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.SplashActiviy;
import com.fensazo.wxsds.activity.UpdateSecurityActivity;
import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.bean.SercurityBean;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

public class LockSetupTest extends AppTest {

    @Test
    public void refusingTheAgreementClosesTheLauncher() {
        Activity splash = Robolectric.buildActivity(SplashActiviy.class).setup().get();
        // The agreement dialog is the latest dialog the splash showed, and declining must finish
        // the splash and leave is_confirm_user_agreement false in the SDK's SpUtils, a different
        // class from the app's own SpUtils.
        ShadowDialog.getLatestDialog().findViewById(R.id.sa_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(com.gtdev5.geetolsdk.mylibrary.util.SpUtils.getInstance().getBoolean("is_confirm_user_agreement"));
    }

    @Test
    public void theLockTableIsFilledOnceWithTheLaunchableApps() throws Exception {
        Ui.installWeChat();
        // The server is stopped in finally, so a failing launch does not leave it running into
        // later tests.
        StandInServer server = Start.serve();
        try {
            Start.launch();
            // Launching twice must still leave one row for the package, which proves the table is
            // filled once and not appended to at each start.
            Start.launch();
        } finally {
            server.stop();
        }
        assertEquals(1, DataSupport.where("packageName = ?", "com.tencent.mm").find(CommLockInfo.class).size());
    }

    @Test
    public void usageAccessIsAskedForUntilGiven() {
        Context app = RuntimeEnvironment.getApplication();
        // With usage access ignored and nothing able to handle ACTION_USAGE_ACCESS_SETTINGS, no
        // dialog is shown, and the prompt appears only once that settings action resolves.
        usageAccess(AppOpsManager.MODE_IGNORED);
        Robolectric.buildActivity(IndexSelectTyoeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        // Registering an activity for ACTION_USAGE_ACCESS_SETTINGS is the only change before the
        // second build, so it is what makes the prompt show.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        Activity index = Robolectric.buildActivity(IndexSelectTyoeActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The back key must not dismiss the prompt; only btn_permission leads on, to the settings
        // action opened for a result.
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_permission).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(index).getNextStartedActivityForResult().intent.getAction());
        // Access is granted before the result comes back, and receiving that result must close the
        // prompt.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(index).receiveResult(new android.content.Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), Activity.RESULT_OK, null);
        assertFalse(ask.isShowing());
    }

    private static void usageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the mode for this app's own uid and package, the pair that a usage-stats check for
        // the current app looks up.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void aMismatchedSecondCodeStartsOverAndTwoEqualCodesAreStored() {
        Activity create = Robolectric.buildActivity(CreatTxtPwdActivity.class).setup().get();
        TextView tip = create.findViewById(R.id.num_text);
        // Four digits finish the first entry, and num_text then asks for the second.
        press(create, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4);
        assertEquals(create.getString(R.string.create_num_second), tip.getText().toString());
        // A different second code is refused with the create_num_error toast, and the screen
        // starts over at the first prompt with 1234 dropped.
        press(create, R.id.number_4, R.id.number_3, R.id.number_2, R.id.number_1);
        assertEquals(create.getString(R.string.create_num_error), Ui.toast());
        assertEquals(create.getString(R.string.create_num_first), tip.getText().toString());
        // Two equal entries of 5678 store the code as numberlockpwd, set Lock_type 1 and go on to
        // AddSecurityActivity.
        press(create, R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8);
        press(create, R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8);
        assertEquals("5678", SpUtils.getmInstance().getString("numberlockpwd"));
        assertEquals(1, SpUtils.getmInstance().getInt("Lock_type"));
        assertEquals(AddSecurityActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGestureNeedsFourCellsAndIsStoredInDrawingOrder() {
        Activity create = Robolectric.buildActivity(CreatImgPwdActivity.class).setup().get();
        // Three cells are refused with a toast, because the gesture needs at least four.
        draw(create.findViewById(R.id.create_pwd), 1, 2, 3);
        assertEquals("请输入4个点以上", Ui.toast());
        draw(create.findViewById(R.id.create_pwd), 1, 5, 9, 8);
        assertEquals(create.getString(R.string.create_second), ((TextView) create.findViewById(R.id.create_text)).getText().toString());
        draw(create.findViewById(R.id.create_pwd), 1, 5, 9, 8);
        List<Integer> cells = new ArrayList<>();
        for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
            cells.add(bean.getId());
        }
        // The cells read back from the PwdBean ids follow the drawing order 1, 5, 9, 8 and not the
        // sorted 1, 5, 8, 9.
        assertEquals(Arrays.asList(1, 5, 9, 8), cells);
        // Lock_type 0 marks the gesture lock, just as 1 marked the number lock in the test above.
        assertEquals(0, SpUtils.getmInstance().getInt("Lock_type"));
        assertEquals(AddSecurityActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // Drawn again after going back from the security question, the new gesture replaces it.
        create = Robolectric.buildActivity(CreatImgPwdActivity.class).setup().get();
        draw(create.findViewById(R.id.create_pwd), 9, 8, 7, 5);
        draw(create.findViewById(R.id.create_pwd), 9, 8, 7, 5);
        cells.clear();
        for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
            cells.add(bean.getId());
        }
        // Only the four new cells remain, so the old rows are removed and not added to.
        assertEquals(Arrays.asList(9, 8, 7, 5), cells);
    }

    @Test
    public void theSecurityQuestionIsPickedSavedAndReplaced() {
        Activity add = Robolectric.buildActivity(AddSecurityActivity.class).setup().get();
        // Confirming before any answer is given is refused with a toast.
        press(add, R.id.security_confirm);
        assertEquals("请设置您的答案", Ui.toast());
        press(add, R.id.security_question);
        Dialog questions = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView list = questions.findViewById(R.id.dialog_chice);
        list.measure(0, 0);
        // The list is measured and laid out by hand so its rows get view holders, and the 2000 px
        // height fits all eight rows; without this, findViewHolderForAdapterPosition would return
        // null.
        list.layout(0, 0, 320, 2000);
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 2 is the third row, which is why the label becomes security_question3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        questions.findViewById(R.id.dialog_button).performClick();
        assertEquals(add.getString(R.string.security_question3), ((TextView) add.findViewById(R.id.security_question)).getText().toString());
        Ui.type(add, R.id.security_editText, "上海");
        press(add, R.id.security_confirm);
        SercurityBean saved = DataSupport.findFirst(SercurityBean.class);
        assertEquals(add.getString(R.string.security_question3), saved.getQuestion());
        assertEquals("上海", saved.getAnswer());
        // Lock_set_security_first is read with a default of true, so false here means the flag was
        // written.
        assertFalse(SpUtils.getmInstance().getBoolean("Lock_set_security_first", true));
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        Activity update = Robolectric.buildActivity(UpdateSecurityActivity.class).setup().get();
        Ui.type(update, R.id.security_editText, "北京");
        press(update, R.id.security_confirm);
        // One row remains and it holds the new answer, so the update screen overwrites the saved
        // row instead of storing a second one.
        assertEquals(1, DataSupport.findAll(SercurityBean.class).size());
        assertEquals("北京", DataSupport.findFirst(SercurityBean.class).getAnswer());
    }
}

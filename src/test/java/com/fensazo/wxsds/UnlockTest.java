/*
 * Tests the number, gesture and time-code unlock screens and the forgot-code flow. Each test
 * stores its secret first (the "numberlockpwd" setting, PwdBean rows or a SercurityBean) and only
 * then builds the activity, then enters input through Ui and checks the resulting toast or started
 * activity. started consumes the next started intent, so each call sees only what was started
 * since the previous one.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.draw;
import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensazo.wxsds.activity.CreatTimeGestureActivity;
import com.fensazo.wxsds.activity.ForgetPwdActivity;
import com.fensazo.wxsds.activity.GestureUnLockActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.NumberSelfUnLockActivity;
import com.fensazo.wxsds.activity.UpdateNumberPwdActivity;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.bean.SercurityBean;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UnlockTest extends AppTest {

    /**
     * Answers the class name of the next started activity and removes it from the queue, or null
     * if nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aWrongNumberCodeIsRefusedAndTheRightOneOpensTheApp() {
        SpUtils.getmInstance().putString("numberlockpwd", "2580");
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class).setup().get();
        // Four presses make a complete code, so 1111 is checked against 2580 and refused without
        // starting anything.
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1);
        assertEquals("密码错误,请重新输入", Ui.toast());
        assertNull(started(unlock));
        // number_10 is the zero key, so this sequence enters 2580.
        press(unlock, R.id.selfunlock_number_2, R.id.selfunlock_number_5, R.id.selfunlock_number_8, R.id.selfunlock_number_10);
        assertEquals(MainActivity.class.getName(), started(unlock));
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void aWrongGestureIsRefusedAndTheStoredOneOpensTheApp() {
        // The stored gesture is one PwdBean per cell, saved in the order 1, 5, 9, 8.
        for (int cell : new int[]{1, 5, 9, 8}) {
            PwdBean bean = new PwdBean();
            bean.setId(cell);
            bean.save();
        }
        Activity unlock = Robolectric.buildActivity(GestureUnLockActivity.class).setup().get();
        View grid = unlock.findViewById(R.id.self_lockpattern);
        // This gesture differs from the stored one only in its last cell.
        draw(grid, 1, 5, 9, 6);
        assertEquals("密码错误,请重新输入", Ui.toast());
        assertNull(started(unlock));
        draw(grid, 1, 5, 9, 8);
        assertEquals(MainActivity.class.getName(), started(unlock));
    }

    @Test
    public void theTimeCodeIsTheCurrentHourAndMinute() {
        Activity unlock = Robolectric.buildActivity(CreatTimeGestureActivity.class).setup().get();
        press(unlock, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1, R.id.selfunlock_number_1);
        // The expected code is the current 24-hour time as HHmm; at 09:05 it is "0905".
        String now = new SimpleDateFormat("HHmm").format(new Date());
        // At 11:11 the code 1111 would be correct, so the refusal check is skipped then.
        if (!now.equals("1111")) {
            assertEquals("密码错误", Ui.toast());
            assertNull(started(unlock));
        }
        // The keys are indexed by digit: index 0 is number_10, so digit - '0' picks the right key
        // for every digit.
        int[] keys = {R.id.selfunlock_number_10, R.id.selfunlock_number_1, R.id.selfunlock_number_2, R.id.selfunlock_number_3,
                R.id.selfunlock_number_4, R.id.selfunlock_number_5, R.id.selfunlock_number_6, R.id.selfunlock_number_7,
                R.id.selfunlock_number_8, R.id.selfunlock_number_9};
        for (char digit : now.toCharArray()) {
            press(unlock, keys[digit - '0']);
        }
        assertEquals(MainActivity.class.getName(), started(unlock));
    }

    @Test
    public void theForgotLinkAsksTheSecurityQuestionBeforeANewCode() {
        SpUtils.getmInstance().putString("numberlockpwd", "2580");
        SpUtils.getmInstance().putInt("Lock_type", 1);
        Activity unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class).setup().get();
        // With no security question saved yet, the forgot link stays hidden.
        assertEquals(View.GONE, unlock.findViewById(R.id.head_right_title).getVisibility());

        SercurityBean question = new SercurityBean();
        question.setQuestion("你的出生地是哪里？");
        question.setAnswer("上海");
        question.save();
        // A saved question plus this flag set to false makes the link appear on a freshly built
        // screen.
        SpUtils.getmInstance().putBoolean("Lock_set_security_first", false);
        unlock = Robolectric.buildActivity(NumberSelfUnLockActivity.class).setup().get();
        press(unlock, R.id.head_right_title);
        assertEquals(ForgetPwdActivity.class.getName(), started(unlock));

        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("你的出生地是哪里？", ((android.widget.TextView) forget.findViewById(R.id.security_question)).getText().toString());
        Ui.type(forget, R.id.security_editText, "北京");
        press(forget, R.id.security_confirm);
        assertEquals("密保答案错误", Ui.toast());
        Ui.type(forget, R.id.security_editText, "上海");
        press(forget, R.id.security_confirm);
        // A correct answer starts UpdateNumberPwdActivity for a result.
        Intent reset = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(UpdateNumberPwdActivity.class.getName(), reset.getComponent().getClassName());

        Activity update = Robolectric.buildActivity(UpdateNumberPwdActivity.class).setup().get();
        // The new code is entered twice, once as the code and once as its confirmation; 4, 6, 8
        // and the zero key store "4680".
        press(update, R.id.number_4, R.id.number_6, R.id.number_8, R.id.number_10);
        press(update, R.id.number_4, R.id.number_6, R.id.number_8, R.id.number_10);
        assertEquals("4680", SpUtils.getmInstance().getString("numberlockpwd"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Passing RESULT_OK back to the forgot screen makes it go on to MainActivity.
        shadowOf(forget).receiveResult(reset, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), started(forget));
    }
}

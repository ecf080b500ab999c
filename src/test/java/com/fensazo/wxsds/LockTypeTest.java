/*
 * Checks the settings on MainActivity that pick the unlock type and change the password, starting
 * from a number lock with code 1234 before each test. pick opens the type popup and clicks one
 * choice. The main screen then starts a setup activity for a result. The test builds that activity
 * itself and passes its result code back through receiveResult. label reads txt_locktype to see
 * what the main screen shows. In these checks Lock_type 0, 1 and 2 go with the gesture, number and
 * time labels.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.draw;
import static com.fensazo.wxsds.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensazo.wxsds.activity.CreateGestureActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.UpdateGestureActivity;
import com.fensazo.wxsds.activity.UpdateNumberPwdActivity;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockTypeTest extends AppTest {

    @Before
    public void numberLock() {
        SpUtils.getmInstance().putInt("Lock_type", 1);
        SpUtils.getmInstance().putString("numberlockpwd", "1234");
    }

    private static String label(Activity main) {
        return ((TextView) main.findViewById(R.id.txt_locktype)).getText().toString();
    }

    private static PopupWindow pick(Activity main, int choice) {
        press(main, R.id.setting_unlocktype);
        // The popup is the latest one the application shows, so it must be read right after the
        // press.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        return popup;
    }

    @Test
    public void theUnlockTypeFollowsThePopupChoice() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("数字密码", label(main));

        PopupWindow first = pick(main, R.id.pop_imgpwd);
        Intent gesture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CreateGestureActivity.class.getName(), gesture.getComponent().getClassName());
        Activity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        draw(create.findViewById(R.id.switch_gesture_pwd), 3, 5, 7, 8);
        draw(create.findViewById(R.id.switch_gesture_pwd), 3, 5, 7, 8);
        // The gesture screen's result code, after two equal drawings, is handed back to
        // MainActivity, and only then are Lock_type 0 and the gesture label expected.
        shadowOf(main).receiveResult(gesture, shadowOf(create).getResultCode(), null);
        assertEquals(0, SpUtils.getmInstance().getInt("Lock_type"));
        assertEquals("手势密码", label(main));
        // With the gesture type active, the change-password row opens UpdateGestureActivity
        // instead of the number screen.
        press(main, R.id.setting_updatepwd);
        assertEquals(UpdateGestureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        pick(main, R.id.pop_timepwd);
        // The popup from the first pick is no longer showing when the second pick is made.
        assertFalse(first.isShowing());
        // The time lock needs a confirming dialog, and dialog_setting is what stores Lock_type 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_setting).performClick();
        assertEquals(2, SpUtils.getmInstance().getInt("Lock_type"));
        assertEquals("时间密码", label(main));
    }

    @Test
    public void cancellingTheTimeCodeOrBackingOutOfASetupKeepsTheType() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, R.id.pop_timepwd);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
        // Cancelling the dialog leaves Lock_type 1 and the number label in place.
        assertEquals(1, SpUtils.getmInstance().getInt("Lock_type"));
        assertEquals("数字密码", label(main));

        pick(main, R.id.pop_imgpwd);
        Intent gesture = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        // Backing out of the gesture setup gives a result code that MainActivity takes as no
        // change, so the number label stays.
        press(create, R.id.head_back);
        shadowOf(main).receiveResult(gesture, shadowOf(create).getResultCode(), null);
        assertEquals("数字密码", label(main));
    }

    @Test
    public void changingThePasswordReplacesTheStoredCodeOrGesture() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, R.id.setting_updatepwd);
        assertEquals(UpdateNumberPwdActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Activity number = Robolectric.buildActivity(UpdateNumberPwdActivity.class).setup().get();
        press(number, R.id.number_9, R.id.number_8, R.id.number_7, R.id.number_6);
        press(number, R.id.number_9, R.id.number_8, R.id.number_7, R.id.number_6);
        // Entering 9876 twice replaces the 1234 from the setup method.
        assertEquals("9876", SpUtils.getmInstance().getString("numberlockpwd"));

        // Lock_type 0 is written before a new MainActivity is built, so the same row now opens
        // UpdateGestureActivity.
        SpUtils.getmInstance().putInt("Lock_type", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, R.id.setting_updatepwd);
        assertEquals(UpdateGestureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Activity gesture = Robolectric.buildActivity(UpdateGestureActivity.class).setup().get();
        draw(gesture.findViewById(R.id.update_gesutre_pwd), 2, 5, 8, 9);
        draw(gesture.findViewById(R.id.update_gesutre_pwd), 2, 5, 8, 9);
        List<Integer> cells = new ArrayList<>();
        for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
            cells.add(bean.getId());
        }
        // Read back in save order, the stored cells match the drawing order 2, 5, 8, 9.
        assertEquals(Arrays.asList(2, 5, 8, 9), cells);
    }
}

/*
 * Drives the login, register, log-out and account cancellation screens end to end against a local
 * server that is started before each test and stopped after it. Each test builds its activities
 * directly, types and presses through Ui, and uses Start.await for results that arrive from the
 * server, including toasts. Login state is read back from the SpUtils keys user_name and
 * phone_number. logIn is the shared path: it requests an SMS code, reads the code back from the
 * server and submits it.
 */
package com.fensazo.wxsds;

import static com.fensazo.wxsds.Ui.press;
import static com.fensazo.wxsds.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.wxsds.activity.CodeLoginActivity;
import com.fensazo.wxsds.activity.LogoutActivity;
import com.fensazo.wxsds.activity.MainActivity;
import com.fensazo.wxsds.activity.RegisterActivity;
import com.fensazo.wxsds.activity.settingActivity2;
import com.fensazo.wxsds.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class AccountTest extends AppTest {
    /**
     * The login screen accepts this number, unlike the one typed first in the first test.
     */
    private static final String PHONE = "13800138000";
    private StandInServer server;

    @Before
    public void serve() throws Exception {
        server = Start.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void logIn(Activity login) {
        type(login, R.id.et_tel, PHONE);
        press(login, R.id.tv_code);
        // Waits until the server holds the code and the send toast has shown, before reading the
        // code back.
        Start.await(() -> server.smsCode(PHONE) != null && "验证码发送成功".equals(Ui.toast()));
        type(login, R.id.et_code, server.smsCode(PHONE));
        press(login, R.id.tv_login);
        // Login counts as done once the user_name flag is stored as true.
        Start.await(() -> SpUtils.getInstance().getBoolean("user_name"));
    }

    @Test
    public void theSmsCodeLogsInAndTheHeaderShowsThePhone() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When logged out, the header shows its login label, and pressing it starts
        // CodeLoginActivity.
        assertEquals("登录/注册", text(main, R.id.head_right_img));
        press(main, R.id.head_right_img);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        // A malformed number is refused before any request, so its toast is checked at once
        // without waiting.
        type(login, R.id.et_tel, "2380013800");
        press(login, R.id.tv_code);
        assertEquals("请输入正确的手机号", Ui.toast());
        type(login, R.id.et_tel, PHONE);
        press(login, R.id.tv_code);
        Start.await(() -> "验证码发送成功".equals(Ui.toast()));
        // The code button stays disabled after a successful send.
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        // Picks a code that surely differs from the server's: 1111 when the real one is 0000,
        // otherwise 0000.
        type(login, R.id.et_code, "0000".equals(server.smsCode(PHONE)) ? "1111" : "0000");
        press(login, R.id.tv_login);
        Start.await(() -> "账号或密码错误".equals(Ui.toast()));
        // A failed login leaves the user_name flag false.
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));

        logIn(login);
        assertEquals(PHONE, SpUtils.getInstance().getString("phone_number"));
        // A new MainActivity reads the stored login, and the header shortens the phone to its
        // first six digits and two dots, e.g. 13800138000 to 138001..
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("138001..", text(main, R.id.head_right_img));
    }

    @Test
    public void aRegisteredAccountFillsThePhoneFieldAndCanLogIn() {
        Activity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        press(login, R.id.tv_register);
        // Registration is opened for a result so that its phone number can come back to the login
        // form.
        Intent register = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(form, R.id.etAccount, PHONE);
        type(form, R.id.etPassword, "secret1");
        type(form, R.id.etPasswordAgain, "secret2");
        press(form, R.id.tvRegister);
        // Mismatched passwords are refused locally, so no wait is needed.
        assertEquals("两次密码输入不一致", Ui.toast());
        type(form, R.id.etPasswordAgain, "secret1");
        press(form, R.id.tvRegister);
        Start.await(form::isFinishing);
        // Result code 1 marks a finished registration; passing it and the result intent back fills
        // et_tel with the phone.
        assertEquals(1, shadowOf(form).getResultCode());
        shadowOf(login).receiveResult(register, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(PHONE, text(login, R.id.et_tel));

        // After registering, the password typed into the code field logs in.
        type(login, R.id.et_code, "secret1");
        press(login, R.id.tv_login);
        Start.await(() -> SpUtils.getInstance().getBoolean("user_name"));
    }

    @Test
    public void logOutClearsTheLoginAndSaysSoWithoutOne() {
        Activity settings = Robolectric.buildActivity(settingActivity2.class).setup().get();
        press(settings, R.id.zhuxiao);
        // Without a login, the log-out press only shows a toast.
        assertEquals("用户未登录", Ui.toast());
        logIn(Robolectric.buildActivity(CodeLoginActivity.class).setup().get());
        // The settings activity built before logIn still logs out, so the login state is read when
        // the view is pressed.
        press(settings, R.id.zhuxiao);
        assertEquals("退出登录成功", Ui.toast());
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));
        assertEquals("", SpUtils.getInstance().getString("phone_number"));
    }

    @Test
    public void theAccountIsCancelledWithTheSmsCode() {
        logIn(Robolectric.buildActivity(CodeLoginActivity.class).setup().get());
        // Clears the toasts from logIn, so the toast checks below only see this screen's.
        ShadowToast.reset();
        Activity settings = Robolectric.buildActivity(settingActivity2.class).setup().get();
        press(settings, R.id.zhuxiao_account);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), opened.getComponent().getClassName());
        // Built with the intent that settings started, so LogoutActivity gets any extras it
        // carries.
        Activity cancel = Robolectric.buildActivity(LogoutActivity.class, opened).setup().get();
        press(cancel, R.id.tv_next1, R.id.tv_send_code);
        // Two codes in all: one from logIn and one for the cancellation.
        Start.await(() -> server.smsCodes.size() == 2 && "验证码发送成功".equals(Ui.toast()));
        assertFalse(cancel.findViewById(R.id.tv_send_code).isEnabled());
        type(cancel, R.id.et_code, "12");
        press(cancel, R.id.tv_next2);
        // A two-digit code is refused before any request, and the success view stays hidden.
        assertEquals("请输入正确的验证码", Ui.toast());
        assertEquals(View.GONE, cancel.findViewById(R.id.tv_success).getVisibility());
        type(cancel, R.id.et_code, server.smsCode(PHONE));
        press(cancel, R.id.tv_next2, R.id.tv_next3);
        Start.await(cancel::isFinishing);
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));
        assertEquals("", SpUtils.getInstance().getString("phone_number"));
        // The server must have recorded this device's id from the cancellation request.
        assertTrue(server.devices.contains(com.gtdev5.geetolsdk.mylibrary.http.HttpUtils.deviceId()));
    }
}

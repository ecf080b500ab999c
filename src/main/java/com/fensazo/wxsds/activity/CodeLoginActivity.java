/*
 * Lets the user sign in with an account and password against a remote endpoint, request an SMS
 * code for a phone number, or open registration, and switches the screen between a sign-in form
 * and a signed-in display. Signed-in state is a boolean under "user_name" in SpUtils, with the
 * account under "phone_number". onResume reads these to pick which views to show, while the
 * login-success and 退出 handlers write them and flip the same views at once. A successful code
 * request starts a TimeCount that keeps the send button disabled until it finishes or the activity
 * is destroyed.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.HttpUtilsNew;
import com.fensazo.wxsds.utils.UtilsNew;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class CodeLoginActivity extends BaseActivity {
    private PressedTextView tv_login;
    private PressedTextView tv_register;
    private PressedTextView tuichu;
    private String mCode;
    /**
     * Countdown for the send-code button. A new one is made on every successful send, and
     * onDestroy cancels it and sets it to null.
     */
    private TimeCount mTimeCount;
    TextView titleView;
    EditText phoneInput;
    EditText codeInput;
    TextView sendCodeButton;
    LinearLayout codeLayout;
    TextView accountText;

    /**
     * Finds the views and sends every click to onClick, which branches on the view id. Which views
     * are visible is decided later, in onResume, from the stored sign-in flag.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title);
        phoneInput = findViewById(R.id.et_tel);
        codeInput = findViewById(R.id.et_code);
        accountText = findViewById(R.id.dongtaima);
        sendCodeButton = findViewById(R.id.tv_code);
        codeLayout = findViewById(R.id.ll_yzm);
        tv_login = findViewById(R.id.tv_login);
        tv_register = findViewById(R.id.tv_register);
        tuichu = findViewById(R.id.tuichu);
        sendCodeButton.setOnClickListener(this::onClick);
        findViewById(R.id.backIcon).setOnClickListener(this::onClick);
        tv_login.setOnClickListener(this::onClick);
        tv_register.setOnClickListener(this::onClick);
        tuichu.setOnClickListener(this::onClick);
        titleView.setText("登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Passes only a whole string of exactly 11 digits whose first digit is 1. For example,
     * "13800000000" passes, while a 10-digit string, a leading 2 or a trailing space fails,
     * because matches() must consume the entire input.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Posts an update request after a successful login. Every callback is empty, so nothing from
     * the reply reaches this screen.
     */
    private void getUpdateInfo(){
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, UpdateBean resultBean) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
    /**
     * Only request code 1, the one used for RegisterActivity, with result code 1 and a non-empty
     * "account" extra fills the phone field. Null data is checked first because getStringExtra is
     * called on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            if (requestCode == 1){
                if (resultCode == 1){
                    String account = data.getStringExtra("account");
                    if (!TextUtils.isEmpty(account)){
                        if (phoneInput != null){
                            phoneInput.setText(""+account);
                        }
                    }
                }
            }
        }
    }

    /**
     * The 退出 and login branches set the same five views' visibility that onResume sets, so any
     * change to the signed-in or signed-out layout has to be made in all three places.
     */
    public void onClick(View v) {
        String mPhone;
        String mPassword;
        switch (v.getId()) {
            case R.id.backIcon:
                finish();
                break;
            case R.id.tuichu:
                accountText.setText("邮箱账号登录");
                phoneInput.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.VISIBLE);
                tv_register.setVisibility(View.VISIBLE);
                tuichu.setVisibility(View.GONE);
                // Clearing the flag makes the next onResume show the form again, matching what
                // this branch has just shown.
                SpUtils.getInstance().putBoolean("user_name", false);
                ToastUtils.showLongToast("退出登录成功");
                break;
            // Input is checked for emptiness first and then for format, and each failed check
            // returns from onClick before any request is made.
            case R.id.tv_code:
                mPhone = phoneInput.getText().toString();
                if (Utils.isEmpty(mPhone)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!isMobileNO(mPhone)) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                HttpUtils.getInstance().getVarCode(mPhone, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null) {
                            if (resultBean.isIssucc()) {
                                // 59000 ms with a 1000 ms tick, so the label counts down in whole
                                // seconds from about 59. The button stays disabled until onFinish
                                // enables it again.
                                mTimeCount = new TimeCount(59000, 1000);
                                mTimeCount.start();
                                sendCodeButton.setEnabled(false);
                                mCode = resultBean.getCode();
                                ToastUtils.showShortToast("验证码发送成功");
                            } else {
                                if (!TextUtils.isEmpty(resultBean.getMsg())) {
                                    ToastUtils.showLongToast(resultBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });

                break;
            // This branch reads the same input field as the code request, but it only checks for
            // emptiness; isMobileNO is not applied here.
            case R.id.tv_login:
                String mAccount = phoneInput.getText().toString();
                mPassword = codeInput.getText().toString();
                if (Utils.isEmpty(mAccount)) {
                    ToastUtils.showShortToast("请输入邮箱号");
                    return;
                }
                if (Utils.isEmpty(mPassword)) {
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("username", mAccount);
                map.put("password", mPassword);
                HttpUtilsNew.getInstance().post("https://api.example/client/user/login.do", map, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null) {
                            // A code of "0" is the only value treated as success. Any other code
                            // shows the server message, if there is one, and leaves the form as it
                            // is.
                            if (resultBean.getCode().equals("0")) {
                                getUpdateInfo();
                                // The flag and account are stored before the views change, so that
                                // a later onResume shows the same signed-in state.
                                SpUtils.getInstance().putBoolean("user_name", true);
                                SpUtils.getInstance().putString("phone_number", mAccount);
                                ToastUtils.showShortToast("登录成功");
                                phoneInput.setVisibility(View.GONE);
                                codeLayout.setVisibility(View.GONE);
                                tv_login.setVisibility(View.GONE);
                                tv_register.setVisibility(View.GONE);
                                UtilsNew.phoneNumber(SpUtils.getInstance().getString("phone_number"));
                                accountText.setText(SpUtils.getInstance().getString("phone_number"));
                                tuichu.setVisibility(View.VISIBLE);
                            } else {
                                if (!TextUtils.isEmpty(resultBean.getMsg())) {
                                    ToastUtils.showShortToast(resultBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                }, "");
                break;
            // Request code 1 here is the value onActivityResult checks for when the registration
            // screen returns an account.
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * The countdown is stopped, and the finish callback is run by hand here to put the button text
     * and enabled state back. Then the reference is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    /**
     * Inner, non-static class, so its callbacks can reach sendCodeButton directly. onTick writes
     * the remaining whole seconds, and onFinish restores the label and enables the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("获取验证码");
            sendCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 42500 ms left shows "42s".
            sendCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }
	/**
	 * Recolours the status bar on API 21 and up, then rebuilds the form from the stored flag. This
	 * way the screen reflects any change made while another activity was in front.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
        if (SpUtils.getInstance().getBoolean("user_name")){
            phoneInput.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
            tv_register.setVisibility(View.GONE);
            // If UtilsNew.phoneNumber returns empty for the stored account, a generic 已登录 label is
            // shown. Otherwise the stored account is shown as it is.
            if (TextUtils.isEmpty(UtilsNew.phoneNumber(SpUtils.getInstance().getString("phone_number")))){
                accountText.setText("已登录");
            }else{
                accountText.setText(SpUtils.getInstance().getString("phone_number"));
            }
            tuichu.setVisibility(View.VISIBLE);
        }else {
            phoneInput.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_register.setVisibility(View.VISIBLE);
            accountText.setText("邮箱账号登录");
            tuichu.setVisibility(View.GONE);
        }
    }
}

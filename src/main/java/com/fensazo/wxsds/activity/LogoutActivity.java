/*
 * Walks a signed-in user through closing the account across three panels shown one at a time: a
 * confirmation, a four-character code entry, and a final confirmation. The send-code control
 * requests a code for the stored phone number and keeps the returned key in mKey. Meanwhile a
 * 60-second TimeCount keeps that control disabled. The last step sends the phone, the typed code
 * and mKey to HttpHelper.loginOut. On success it clears the stored login data, then chains
 * HttpUtils.postRegister and postUpdate before showing the success text and finishing. One
 * ProgressDialog field spans the whole chain, and whichever callback ends the chain clears it.
 */
package com.fensazo.wxsds.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.tool.HttpHelper;

import okhttp3.Request;
import okhttp3.Response;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.layout_logout1)
    LinearLayout mLogoutLayout1;
    @BindView(R.id.layout_logout2)
    LinearLayout mLogoutLayout2;
    @BindView(R.id.layout_logout3)
    LinearLayout mLogoutLayout3;
    @BindView(R.id.tv_tel)
    TextView mTelText;
    @BindView(R.id.tv_send_code)
    TextView mSendCodeText;
    @BindView(R.id.tv_code1)
    TextView mCodeText1;
    @BindView(R.id.tv_code2)
    TextView mCodeText2;
    @BindView(R.id.tv_code3)
    TextView mCodeText3;
    @BindView(R.id.tv_code4)
    TextView mCodeText4;
    @BindView(R.id.et_code)
    EditText mCodeEdit;
    @BindView(R.id.tv_success)
    TextView mSuccessText;

    private ProgressDialog progressDialog;

    /**
     * Countdown currently running for the send-code control; onDestroy stops it.
     */
    private TimeCount mTimeCount;
    /**
     * Key from the last successful code request. It stays empty until a send succeeds, and
     * loginOut receives it as is.
     */
    private String mKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        String phone = SpUtils.getInstance().getString("phone_number", "");
        // Masks an 11-character number to its first three and last four characters, e.g.
        // "12345678901" becomes "123****8901". Any other length, including the empty default, is
        // shown unmasked.
        if (phone.length() == 11) phone = phone.substring(0, 3) + "****" + phone.substring(7);
        mTelText.setText(getString(R.string.hint_tel, phone));
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Mirrors the EditText into the four single-character boxes on every change.
        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths 0 to 3 fill the leading boxes, clear the rest and fall through to clear
                // box four. Length 4 fills all four and returns. A longer text also returns early,
                // leaving whatever the boxes showed before.
                if (s == null || !Utils.isNotEmpty(s.toString())) {
                    mCodeText1.setText("");
                    mCodeText2.setText("");
                    mCodeText3.setText("");
                } else {
                    String text = s.toString();
                    if (text.length() == 1) {
                        mCodeText1.setText(text);
                        mCodeText2.setText("");
                        mCodeText3.setText("");
                    } else if (text.length() == 2) {
                        mCodeText1.setText(text.substring(0, 1));
                        mCodeText2.setText(text.substring(1, 2));
                        mCodeText3.setText("");
                    } else if (text.length() == 3) {
                        mCodeText1.setText(text.substring(0, 1));
                        mCodeText2.setText(text.substring(1, 2));
                        mCodeText3.setText(text.substring(2, 3));
                    } else {
                        if (text.length() == 4) {
                            mCodeText1.setText(text.substring(0, 1));
                            mCodeText2.setText(text.substring(1, 2));
                            mCodeText3.setText(text.substring(2, 3));
                            mCodeText4.setText(text.substring(3, 4));
                        }
                        return;
                    }
                }
                mCodeText4.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every listed control arrives here through the binding class. Back and the three cancel
     * controls all run the normal back handling.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel1, R.id.tv_cancel2, R.id.tv_cancel3, R.id.tv_next1, R.id.tv_next2,
            R.id.tv_next3, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel1:
            case R.id.tv_cancel2:
            case R.id.tv_cancel3:
                onBackPressed();
                break;
            case R.id.tv_next1:
                mLogoutLayout1.setVisibility(View.GONE);
                mLogoutLayout2.setVisibility(View.VISIBLE);
                // Clears any code left from an earlier pass so panel two starts empty. Setting the
                // EditText also fires the watcher, which blanks the boxes too.
                mCodeEdit.setText("");
                mCodeText1.setText("");
                mCodeText2.setText("");
                mCodeText3.setText("");
                mCodeText4.setText("");
                break;
            case R.id.tv_next2:
                String code = mCodeEdit.getText().toString();
                // Only the length is checked here: exactly four characters moves on to panel
                // three, while "12", for example, shows the wrong-code toast. The code itself goes
                // to the server only in the tv_next3 request.
                if (Utils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入验证码");
                } else {
                    if (code.length() == 4) {
                        mLogoutLayout2.setVisibility(View.GONE);
                        mLogoutLayout3.setVisibility(View.VISIBLE);
                    } else ToastUtils.showShortToast("请输入正确的验证码");
                }
                break;
            case R.id.tv_next3:
                // Reads the unmasked number from preferences, not the masked text shown on screen.
                String phone = SpUtils.getInstance().getString("phone_number", "");
                code = mCodeEdit.getText().toString();
                HttpHelper.loginOut(phone, code, mKey, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                        // The progress dialog is dismissed on every failure, on an unsuccessful
                        // reply, or after the final update succeeds.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("注销账号中...");
                        progressDialog.show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        ToastUtils.showShortToast("注销失败");
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        ToastUtils.showShortToast("注销失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null && resultBean.isIssucc()) {
                            // A successful logout wipes the saved login info and phone number,
                            // sets the first-register flag and unsets "user_name". It then calls
                            // postRegister, and on its success postUpdate. The success text
                            // appears only after postUpdate also succeeds.
                            Utils.setLoginInfo("", "", "");

                            SpUtils.getInstance().putBoolean("geetol_first_register", true);
                            SpUtils.getInstance().putBoolean("user_name", false);
                            SpUtils.getInstance().putString("phone_number", "");
                            HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                                @Override
                                public void onRequestBefore() {
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    // A transport failure anywhere in the follow-up chain only
                                    // closes the dialog: no toast, and the activity stays open.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onSuccess(Response response, ResultBean registerBean) {
                                    if (registerBean != null && registerBean.isIssucc()) {
                                        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                                            @Override
                                            public void onRequestBefore() {
                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }

                                            @Override
                                            public void onError(Response response, int code, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Response response, UpdateBean updateBean) {
                                                // On success the dialog closes, the success text
                                                // shows and the activity finishes 500 ms later.
                                                if (updateBean != null && updateBean.getIssucc()) {
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                        progressDialog = null;
                                                    }
                                                    mSuccessText.setVisibility(View.VISIBLE);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    }, 500);
                                                } else if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                    ToastUtils.showShortToast("账号已注销");
                                                }
                                            }
                                        });
                                    } else if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                        ToastUtils.showShortToast("账号已注销");
                                    }
                                }
                            });
                        } else {
                            // A refusal from loginOut closes the dialog and shows the server's
                            // message when one came back. Nothing else changes, so panel three
                            // stays up and can be tried again.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            if (resultBean != null && Utils.isNotEmpty(resultBean.getMsg())) {
                                ToastUtils.showShortToast(resultBean.getMsg());
                            }
                        }
                    }
                });
                break;
            case R.id.tv_send_code:
                phone = SpUtils.getInstance().getString("phone_number", "");
                // 60 s in total with 1 s ticks. The timer starts before the request, so the
                // control stays disabled for the full minute even if sending fails.
                mTimeCount = new TimeCount(60 * 1000, 1000);
                mTimeCount.start();
                // Off until the countdown ends, so one SMS and one timer run at a time.
                mSendCodeText.setEnabled(false);
                // Each successful send overwrites mKey, so loginOut carries the key from the
                // latest send. A null reply is ignored without a toast, and an unsuccessful one
                // shows the server's message.
                HttpUtils.getInstance().getVarCode(phone, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("验证码发送失败");
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        ToastUtils.showShortToast("验证码发送失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean == null) return;
                        if (resultBean.isIssucc()) {
                            mKey = resultBean.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else ToastUtils.showShortToast(resultBean.getMsg());
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still present so it does not outlive the activity.
        if (progressDialog != null) progressDialog.dismiss();
        if (mTimeCount != null) {
            // Stops the countdown, then calls onFinish directly to reset the send label.
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    /**
     * Inner class, so its callbacks write straight to the activity's mSendCodeText.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mSendCodeText.setText("点击发送验证码");
            mSendCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds by integer division, e.g. 42,700 ms left shows "42s".
            mSendCodeText.setText(millisUntilFinished / 1000 + "s");
        }
    }
}

package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.HttpUtilsNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registration screen. It sends an account and password to the server and, on success, returns the
 * entered account to the screen that started it.
 */
public class RegisterActivity extends BaseActivity {
    TextView tvTitle;
    private EditText etAccount, etPassword, etPasswordAgain;
    private PressedTextView tvRegister;
    private ImageView backIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // findViewById returns null when the layout lacks the id, which is why backIcon is checked
        // before a listener is attached.
        tvTitle = findViewById(R.id.dongtaima);
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        etPasswordAgain = findViewById(R.id.etPasswordAgain);
        tvRegister = findViewById(R.id.tvRegister);
        backIcon = findViewById(R.id.backIcon);
        tvTitle.setText("注册");
        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Final because the anonymous callback reads it in onSuccess.
                final String account = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();

                // Checks stop at the first failure, so only one toast shows. The two passwords are
                // compared only once both are non-empty.
                if (Utils.isEmpty(account)) {
                    ToastUtils.showShortToast("请输入邮箱号");
                    return;
                }
                if (Utils.isEmpty(password)) {
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                if (Utils.isEmpty(passwordAgain)) {
                    ToastUtils.showShortToast("请输入确认密码");
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    ToastUtils.showShortToast("两次密码输入不一致");
                    return;
                }
                Map<String, String> user = new HashMap<>();
                user.put("username", account);
                user.put("password", password);
                HttpUtilsNew.getInstance().post("https://register-service.example/client/user/register.do", user, new BaseCallback<ResultBean>() {


                    @Override
                    public void onRequestBefore() {

                    }

                    // A network or server error leaves the screen open for another try, with a message.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showShortToast("注册失败");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // Code "0" means success. Any other code shows the server's message and
                        // keeps the screen open for another try.
                        if(resultBean.getCode().equals("0")){
                            ToastUtils.showShortToast("注册成功");
                            Intent intent=new Intent();
                            intent.putExtra("account",account);
                            // Returns result code 1 with the entered account under the "account"
                            // extra.
                            setResult(1,intent);
                            finish();
                        }else{
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showShortToast("注册失败");
                    }


                },"");
            }
        });
    }
}

/*
 * Checks the typed answer against the first stored security record, then routes by Lock_type.
 * Gesture and number types start their setup screen for a result, and only a RESULT_OK from it
 * leads into MainActivity and closes this screen. Any other type skips setup and goes straight in.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.SercurityBean;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import org.litepal.crud.DataSupport;

/**
 * 忘记密码: the stored security question; the right answer leads to setting a new code of the
 * current lock type, and from there into the app.
 */
public class ForgetPwdActivity extends BaseActivity {
    /**
     * Request code that ties onActivityResult to the reset screen started here.
     */
    private static final int RESET = 104;
    private ImageView headBack;
    private TextView headCenterTitle;
    private TextView securityQuestion;
    private EditText securityEditText;
    private TextView securityConfirm;
    private SercurityBean sercurityBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack = findViewById(R.id.head_back);
        headCenterTitle = findViewById(R.id.head_center_title);
        securityQuestion = findViewById(R.id.security_question);
        securityEditText = findViewById(R.id.security_editText);
        securityConfirm = findViewById(R.id.security_confirm);
        headCenterTitle.setText("忘记密码");
        headBack.setOnClickListener(v -> finish());
        // With no record stored, the question stays blank and every answer is refused in the
        // confirm handler.
        sercurityBean = DataSupport.findFirst(SercurityBean.class);
        if (sercurityBean != null) {
            securityQuestion.setText(sercurityBean.getQuestion());
        }
    }

    @Override
    protected void initView() {
        securityConfirm.setOnClickListener(v -> {
            // Both sides are trimmed before comparing, so stray spaces around an otherwise right
            // answer still pass; the match is case sensitive.
            String answer = securityEditText.getText().toString().trim();
            if (sercurityBean == null || !sercurityBean.getAnswer().trim().equals(answer)) {
                ToastUtils.showShortToast("密保答案错误");
                return;
            }
            // Type 0 starts CreateGestureActivity and type 1 UpdateNumberPwdActivity. A stored 2,
            // for example, falls to default and enters MainActivity without setting a new code.
            switch (SpUtils.getmInstance().getInt("Lock_type")) {
                case 0:
                    startActivityForResult(new Intent(this, CreateGestureActivity.class), RESET);
                    break;
                case 1:
                    startActivityForResult(new Intent(this, UpdateNumberPwdActivity.class), RESET);
                    break;
                default:
                    openActivity(MainActivity.class);
                    finish();
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed reset leaves the user on this screen to try again or go back.
        if (requestCode == RESET && resultCode == RESULT_OK) {
            openActivity(MainActivity.class);
            finish();
        }
    }
}

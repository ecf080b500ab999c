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

import butterknife.BindView;

/**
 * 忘记密码: the stored security question; the right answer leads to setting a new code of the
 * current lock type, and from there into the app.
 */
public class ForgetPwdActivity extends BaseActivity {
    private static final int RESET = 104;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.security_question)
    TextView securityQuestion;
    @BindView(R.id.security_editText)
    EditText securityEditText;
    @BindView(R.id.security_confirm)
    TextView securityConfirm;
    private SercurityBean sercurityBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headCenterTitle.setText("忘记密码");
        headBack.setOnClickListener(v -> finish());
        sercurityBean = DataSupport.findFirst(SercurityBean.class);
        if (sercurityBean != null) {
            securityQuestion.setText(sercurityBean.getQuestion());
        }
    }

    @Override
    protected void initView() {
        securityConfirm.setOnClickListener(v -> {
            String answer = securityEditText.getText().toString().trim();
            if (sercurityBean == null || !sercurityBean.getAnswer().equals(answer)) {
                ToastUtils.showShortToast("密保答案错误");
                return;
            }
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
        if (requestCode == RESET && resultCode == RESULT_OK) {
            openActivity(MainActivity.class);
            finish();
        }
    }
}

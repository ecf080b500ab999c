/*
 * Lets the user pick a security question from a dialog, type an answer and store the pair in the
 * LitePal database, replacing any pair saved before. initView wires the clicks for the header back
 * button, cancel, the question label and confirm. initEvent creates the dialog that showDialog
 * later opens. On confirm with a non-empty answer, saveData writes the record, clears a first-time
 * preference flag and finishes with RESULT_OK.
 */
package com.fensazo.wxsds.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.SercurityBean;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.widget.DialogChoiceQuestion;

import org.litepal.crud.DataSupport;

public class UpdateSecurityActivity extends BaseActivity {
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.security_question)
    TextView securityQuestion;
    @BindView(R.id.security_editText)
    EditText securityEditText;
    @BindView(R.id.security_cancle)
    TextView securityCancle;
    @BindView(R.id.security_confirm)
    TextView securityConfirm;
    @BindView(R.id.lv_addsecurity)
    LinearLayout lvAddsecurity;
    /**
     * Created in initEvent. showDialog assumes it is already set, so the question label must not
     * be clicked before initEvent has run.
     */
    DialogChoiceQuestion questionDialog;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headCenterTitle.setText("设置密保问题");
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        headCenterTitle.setTextColor(getResources().getColor(R.color.white));
        headBack.setImageResource(R.mipmap.back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_security;
    }

    @Override
    protected void initView() {
        headBack.setOnClickListener(v -> finish());
        securityCancle.setOnClickListener(v -> finish());
        securityQuestion.setOnClickListener(v -> showDialog());

        securityConfirm.setOnClickListener(v -> {
            // Only an empty answer is rejected. The text is not trimmed, so a single space is
            // accepted and saved.
            if (securityEditText.getText().toString() == null || securityEditText.getText().toString().equals("")) {
                ToastUtils.showShortToast("请输入密码");
            } else {
                saveData();
            }
        });
    }

    private void saveData() {
        // Deleting every existing row before saving keeps at most one question/answer record in
        // the table.
        if (DataSupport.findAll(SercurityBean.class).size() > 0) {
            DataSupport.deleteAll(SercurityBean.class);
        }
        SercurityBean bean = new SercurityBean();

        // The question is whatever text the label holds at this point, whether or not the user
        // picked one from the dialog.
        bean.setQuestion(securityQuestion.getText().toString());
        bean.setAnswer(securityEditText.getText().toString());
        bean.save();
        ToastUtils.showShortToast("密保修改成功");
        // Records that the security question has now been set by writing false to the
        // Lock_set_security_first flag.
        SpUtils.getmInstance().putBoolean("Lock_set_security_first", false);
        // An empty Intent with RESULT_OK tells a caller that started this screen for a result that
        // saving succeeded. Cancel and back finish without setting any result.
        setResult(Activity.RESULT_OK, new Intent());
        UpdateSecurityActivity.this.finish();
    }

    @Override
    protected void initEvent() {
        questionDialog = new DialogChoiceQuestion(this);
    }

    private void showDialog() {
        questionDialog.show();
        // The listener is registered after show on every call. It copies the chosen question into
        // the label, where saveData reads it.
        questionDialog.setOnItemClickListener(question -> {
            securityQuestion.setText(question);
        });
    }
}

/*
 * Lets the user pick a security question and type its answer. Tapping the question opens
 * DialogChoiceQuestion, whose chosen text fills the question label. Confirm with a non-blank
 * answer saves a SercurityBean holding both strings, sets Lock_set_security_first to false and
 * goes to MainActivity. Cancel and next step go to MainActivity without saving. Last step sets
 * Lock_is_set_security to false and just closes. initEvent also writes Lock_is_set_security as
 * false each time the screen opens.
 */
package com.fensazo.wxsds.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class AddSecurityActivity extends BaseActivity {

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_titles)
    TextView headTitles;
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
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.txt_laststep)
    TextView txtLaststep;
    @BindView(R.id.txt_nextstep)
    TextView txtNextstep;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText(getResources().getString(R.string.setsecurity));
        headCenterTitle.setTextColor(getResources().getColor(R.color.white));
        headRelative.setBackgroundColor(ContextCompat.getColor(this,R.color.colorGreen));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_security;
    }

    @Override
    protected void initView() {
        securityQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        securityCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity();

            }
        });
        securityConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is trimmed only for this check, so "  " is rejected while " a "
                // passes and saveData stores it with its spaces.
                if ( securityEditText.getText().toString().trim().equals("") || securityEditText.getText().toString().trim() == null) {
                    ToastUtils.showShortToast("请设置您的答案");
                } else {
                    saveData();
                }

            }
        });
        txtLaststep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back leaves the security flag false, the same value initEvent wrote on
                // entry.
                SpUtils.getInstance().putBoolean("Lock_is_set_security",false);
                finish();
            }
        });
        txtNextstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity();
            }
        });
    }

    /**
     * Finishing after opening MainActivity keeps the back button from returning to this screen.
     */
    private void gotoActivity() {
        openActivity(MainActivity.class);
        finish();
    }

    private void saveData() {
        SercurityBean sercurityBean = new SercurityBean();
        // The question is the label's current text, so if no choice was made the label's initial
        // text is saved.
        sercurityBean.setQuestion(securityQuestion.getText().toString());
        // The answer is stored exactly as typed, without the trim used in the check.
        sercurityBean.setAnswer(securityEditText.getText().toString());
        sercurityBean.save();
        // Set only on a successful save; cancel and next step leave it unchanged.
        SpUtils.getmInstance().putBoolean("Lock_set_security_first", false);
        gotoActivity();
    }

    private void showDialog() {
        DialogChoiceQuestion choiceQuestion = new DialogChoiceQuestion(this);
        choiceQuestion.show();
        // The listener is attached after show and fires with the chosen question's text.
        choiceQuestion.setOnItemClickListener(new DialogChoiceQuestion.OnItemClickListener() {
            @Override
            public void itemClick(String text) {
                securityQuestion.setText(text);
            }
        });

    }

    @Override
    protected void initEvent() {

        // Written on every entry, whether or not the user later saves.
        SpUtils.getmInstance().putBoolean("Lock_is_set_security",false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //内容布局是否填充状态栏。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
    }
}

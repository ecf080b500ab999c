/*
 * Creates a drawn-pattern lock in two passes on a LockPatternViewGroup. First-set mode is switched
 * on at start, a valid first pattern switches to second-set mode, and a confirmed second pattern
 * is stored. On confirmation, each hit cell becomes a PwdBean row in LitePal, SpUtils records the
 * lock as set with Lock_type 0, and AddSecurityActivity opens. A failed second pass falls back to
 * first-set mode, and back returns result code 1.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.view.LockPatternViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CreatImgPwdActivity extends BaseActivity {
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;
    private TextView create_text;
    private LockPatternViewGroup mLockPatternViewGroup;

    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Collects the rows for the confirmed pattern. It is filled only on a successful second pass,
     * just before saving.
     */
    private List<PwdBean> beans = new ArrayList<>();

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_back.setImageResource(R.mipmap.back);
        head_title.setText("创建密码");
        create_text = findViewById(R.id.create_text);
        mLockPatternViewGroup = findViewById(R.id.create_pwd);
        // First-set mode must be on before the user draws, otherwise onFirstSetPattern would not
        // be the callback that starts the flow.
        mLockPatternViewGroup.isFirstSet(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_img_pwd;
    }

    @Override
    protected void initView() {
        head_back.setOnClickListener(v -> {
            // Back hands result code 1 with an empty intent to the caller instead of saving
            // anything.
            setResult(1, new Intent());
            finish();
        });
        mLockPatternViewGroup.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            @Override
            public void onGestureEvent(boolean matched, List<Integer> hitList) {

            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            @Override
            public void onFirstSetPattern(boolean success, List<Integer> hitList) {

                if (success) {
                    // One mode is switched off before the other is switched on, so the group is
                    // never in both first-set and second-set mode.
                    mLockPatternViewGroup.isFirstSet(false);
                    create_text.setText(getResources().getString(R.string.create_second));
                    mLockPatternViewGroup.isSecondSet(true);
                } else {
                    ToastUtils.showShortToast("请输入4个点以上");
                }
            }

            @Override
            public void onSecondSetPattern(boolean success, List<Integer> hitList) {
                if (success) {
                    // Each hit cell becomes one PwdBean whose id is the cell index, kept in
                    // drawing order; they replace any rows of an earlier gesture.
                    for (int block : hitList) {
                        PwdBean pwdBean = new PwdBean();
                        pwdBean.setId(block);
                        beans.add(pwdBean);
                    }
                    mLockPatternViewGroup.isSecondSet(false);
                    DataSupport.deleteAll(PwdBean.class);
                    DataSupport.saveAll(beans);
                    // These flags are written only after the rows are saved, so they are set only
                    // once a pattern has been stored.
                    SpUtils.getmInstance().putBoolean("lock_is_first_lock", false);
                    SpUtils.getmInstance().putInt("Lock_type", 0);
                    openActivity(AddSecurityActivity.class);
                    finish();
                } else {
                    ToastUtils.showShortToast("密码错误,请重新输入");
                    // A mismatch restarts the whole flow: the prompt text and first-set mode are
                    // reset together.
                    create_text.setText(getResources().getString(R.string.create_first));
                    mLockPatternViewGroup.isFirstSet(true);
                }

            }

            @Override
            public void onBlockSelected(int cId) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

	@Override
    protected void onResume() {
        super.onResume();
        // The status bar is coloured again on each resume.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorhy));
    }
}

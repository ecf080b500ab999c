/*
 * Offers the crash disguise. The open button stores disguise type 3 with the on flag and reports
 * RESULT_OK to whichever screen started this one. It then shows the crash screen once as a preview
 * and closes.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.SpUtils;

/**
 * 崩溃伪装: turning it on makes the lock show a fake crash (camouflagetype 3) in front of WeChat,
 * and shows that crash once as a preview.
 */
public class ForceToCrashActivity extends BaseActivity {
    private ImageView headBack;
    private TextView headCenterTitle;
    private TextView open;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_to_crash;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack = findViewById(R.id.head_back);
        headCenterTitle = findViewById(R.id.head_center_title);
        open = findViewById(R.id.camouflage_open);
        headCenterTitle.setText("崩溃伪装");
        headBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        open.setOnClickListener(v -> {
            SpUtils.getmInstance().putInt("camouflagetype", 3);
            SpUtils.getmInstance().putBoolean("isopenCamouflage", true);
            // Set before finish so the caller's onActivityResult learns the disguise was switched
            // on; a Back press leaves the result cancelled.
            setResult(RESULT_OK);
            // No package extra is passed, so the crash screen is only a preview.
            openActivity(CrashActivity.class);
            finish();
        });
    }

    @Override
    protected void initEvent() {
    }
}

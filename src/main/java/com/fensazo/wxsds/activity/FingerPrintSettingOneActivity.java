/*
 * Offers the fingerprint disguise. The open button stores disguise type 1 and the on flag, then
 * starts the disguise screen as a preview and closes. Views are looked up in initData2, which
 * BaseActivity runs before initView, so open is already set when its listener is attached.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.SpUtils;

/**
 * 指纹伪装: turning it on makes the lock show a fingerprint prompt (camouflagetype 1) in front of
 * WeChat, and shows that prompt once as a preview.
 */
public class FingerPrintSettingOneActivity extends BaseActivity {
    private ImageView headBack;
    private TextView headCenterTitle;
    private TextView open;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finger_print_setting_one;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack = findViewById(R.id.head_back);
        headCenterTitle = findViewById(R.id.head_center_title);
        open = findViewById(R.id.camouflage_open);
        headCenterTitle.setText("指纹伪装");
        headBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        open.setOnClickListener(v -> {
            SpUtils.getmInstance().putInt("camouflagetype", 1);
            SpUtils.getmInstance().putBoolean("isopenCamouflage", true);
            // Started without a package name, so the disguise shows only as a preview and its long
            // press leads nowhere.
            openActivity(FingerPrintSettingShowActivity.class);
            finish();
        });
    }

    @Override
    protected void initEvent() {
    }
}

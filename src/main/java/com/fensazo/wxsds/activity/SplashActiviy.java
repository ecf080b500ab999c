package com.fensazo.wxsds.activity;

import android.os.Bundle;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;

/**
 * The launcher: shows the app's start screen.
 */
public class SplashActiviy extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }
}

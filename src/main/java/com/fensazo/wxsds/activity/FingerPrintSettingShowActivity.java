/*
 * Shows the fingerprint disguise and routes its two controls: cancel goes through onBackPressed,
 * the long press through BaseActivity's openUnlockScreen.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.Apputils;

/**
 * The fingerprint disguise: a fingerprint prompt in front of the locked app. Cancelling it, or
 * Back, goes to the home screen; a long press on the fingerprint is the hidden way on to the real
 * unlock screen.
 */
public class FingerPrintSettingShowActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finger_print_setting_show;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        findViewById(R.id.fingerprint_cancel).setOnClickListener(v -> onBackPressed());
        // Returns openUnlockScreen's result, so on a preview with no package the long press is
        // left unconsumed.
        findViewById(R.id.fingerprint_img).setOnLongClickListener(v -> openUnlockScreen());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the user does not return to the locked app behind; the user is
        // sent home and the disguise ends.
        Apputils.goHome(this);
        finish();
    }
}

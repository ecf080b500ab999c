package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.Apputils;

/**
 * The fake crash: the confirm button goes home through Apputils and then finishes. A long press
 * on 关闭应用 or the line above it is the hidden way on to the real unlock screen.
 */
public class CrashActivity extends BaseActivity {


    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.queding)
    Button queding;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        queding.setOnClickListener(view -> {
            Apputils.goHome(CrashActivity.this);
            finish();
        });
        View.OnLongClickListener unlock = v -> openUnlockScreen();
        btn1.setOnLongClickListener(unlock);
        view1.setOnLongClickListener(unlock);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Empty override that ignores the back key, so the confirm button goes out and the long press
     * goes on.
     */
    @Override
    public void onBackPressed() {

    }
}

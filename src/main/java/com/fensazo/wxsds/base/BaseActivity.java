package com.fensazo.wxsds.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fensazo.wxsds.application.MyApplication;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MyApplication.addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData2(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initData2(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initEvent();

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}

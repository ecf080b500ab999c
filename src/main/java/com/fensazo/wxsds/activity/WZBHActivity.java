/*
 * Shows a menu screen with two options that open SelfIconCamouflageActivity or
 * UnlockCamouflageActivity. initData2 finds the two option views itself and routes their clicks to
 * onClick, which picks the target screen by view id. initEvent sets up the header.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;

public class WZBHActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.head_back)
    ImageView head_back;
    @Override
    protected void initData2(Bundle savedInstanceState) {

        // These two views are not bound by annotation, so they are looked up directly. Both ids
        // must exist in the layout, or setOnClickListener fails with a NullPointerException.
        LinearLayout zstbwz = findViewById(R.id.zstbwz);
        zstbwz.setOnClickListener(this);
        View jswz = findViewById(R.id.jswz);
        jswz.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wzbh;

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initEvent() {

        headCenterTitle.setText("伪装保护");
        // The right image is hidden with GONE, so its click listener below cannot fire until
        // something makes the image visible again.
        headRightImg.setVisibility(View.GONE);
        headRightImg.setImageResource(R.mipmap.vip);
        headRightImg.setOnClickListener(v -> startActivity(new Intent(WZBHActivity.this,HYZXActivity.class)));
        head_back.setVisibility(View.VISIBLE);
        head_back.setImageResource(R.mipmap.back);
        head_back.setOnClickListener(v -> finish());

        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Only the two option ids are handled; any other view using this listener does nothing.
        switch (v.getId()) {
            case R.id.zstbwz:
                intent = new Intent(WZBHActivity.this, SelfIconCamouflageActivity.class);

                startActivity(intent);
                break;
            case R.id.jswz:
                intent = new Intent(WZBHActivity.this, UnlockCamouflageActivity.class);

                startActivity(intent);
                break;
        }
    }
}

package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.CamouflagePwdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Disguise-password screen for the gesture type; this class only sets up the header and the back
 * button.
 */
public class CamouflageGestureActivity extends BaseActivity {
    private static final int GUESTURE_NUM = 101;
    @BindView(R.id.head_relative)
    RelativeLayout head_Relative;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;

    @BindView(R.id.update_gesture_text)
    TextView textView;
    private List<CamouflagePwdBean> beans;

    public CamouflageGestureActivity() {
        beans = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updategesture;
    }

    @Override
    protected void initView() {
        // The back click is attached in initView, while the icon and colours are set later in
        // initData2.
        head_back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        head_title.setText("伪装密码");

        head_back.setImageResource(R.mipmap.back);
    }
}

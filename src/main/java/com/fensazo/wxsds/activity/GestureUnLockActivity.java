/*
 * Unlock screen for the gesture lock. initData2 builds six background colours and restores the
 * stored index; initView wires the forgot-password link, the skin button and the pattern listener;
 * initEvent paints the stored colour. The pattern view reports each finished gesture as matched or
 * not, and both outcomes go to IntruderCamera. A match then either releases the package the lock
 * service stopped or, on a plain launch, opens MainActivity.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.IntruderCamera;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.view.LockPatternViewGroup;

import java.util.List;

import butterknife.BindView;

/**
 * 手势解锁: the stored gesture opens the app, a wrong one is refused and may be drawn again.
 */
public class GestureUnLockActivity extends BaseActivity {
    @BindView(R.id.self_icon)
    ImageView icon;
    @BindView(R.id.self_lockpattern)
    LockPatternViewGroup mLockPatternViewGroup;
    @BindView(R.id.self_relative)
    LinearLayout relativeLayout;//切换背景布局
    @BindView(R.id.head_back)
    ImageView skin;//切换背景
    @BindView(R.id.head_right_title)
    TextView textView;//忘记密码
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.surfaceView1)
    SurfaceView surfaceView;
    /**
     * Colour ints indexed by the stored Lock_bg_colors value; the order here fixes which colour
     * each saved index means.
     */
    private int[] bgs;
    /**
     * Index into bgs, shared by the skin button and initEvent and saved on every change.
     */
    private int color;
    private IntruderCamera intruderCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_un_lock;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        bgs = new int[]{ContextCompat.getColor(this, R.color.bg_theme_lightgreen),
                ContextCompat.getColor(this, R.color.bg_bgcolor2),
                ContextCompat.getColor(this, R.color.bg_bgcolor3),
                ContextCompat.getColor(this, R.color.bg_bgcolor4),
                ContextCompat.getColor(this, R.color.bg_bgcolor5),
                ContextCompat.getColor(this, R.color.bg_bgcolor6)};
        color = SpUtils.getmInstance().getInt("Lock_bg_colors");
        // surfaceView is already bound by BaseActivity's ButterKnife call before initData2 runs,
        // so the camera gets a real view.
        intruderCamera = new IntruderCamera(this, surfaceView);
        skin.setImageResource(R.mipmap.pifu);
        // Until a security question is set the forgot-password link stays hidden.
        if (SpUtils.getmInstance().getBoolean("Lock_set_security_first", true)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("忘记密码");
        }
    }

    @Override
    protected void initView() {
        textView.setOnClickListener(v -> openActivity(ForgetPwdActivity.class));
        skin.setOnClickListener(v -> {
            // Steps to the next colour and wraps: with six colours, index 5 becomes (5 + 1) % 6 =
            // 0.
            color = (color + 1) % bgs.length;
            relativeLayout.setBackgroundColor(bgs[color]);
            SpUtils.getmInstance().putInt("Lock_bg_colors", color);
        });
        mLockPatternViewGroup.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            // Setting a pattern is not part of unlocking, so the block and set callbacks are left
            // empty.
            @Override
            public void onBlockSelected(int cellId) {
            }

            @Override
            public void onFirstSetPattern(boolean success, List<Integer> hitList) {
            }

            @Override
            public void onSecondSetPattern(boolean success, List<Integer> hitList) {
            }

            @Override
            public void onGestureEvent(boolean matched, List<Integer> hitList) {
                if (matched) {
                    intruderCamera.rightEntry();
                    // releaseLockedPackage returns false only when no package came with the
                    // intent, and only then does the app's own main screen open; otherwise it has
                    // already finished this screen.
                    if (!releaseLockedPackage()) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    intruderCamera.wrongEntry();
                    ToastUtils.showShortToast("密码错误,请重新输入");
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                ToastUtils.showShortToast("错误次数过多，请稍后再试");
            }
        });
    }

    @Override
    protected void initEvent() {
        // An index outside 0 to 5 keeps the layout's own background instead of throwing.
        if (color >= 0 && color < bgs.length) {
            relativeLayout.setBackgroundColor(bgs[color]);
        }
    }
}

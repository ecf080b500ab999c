/*
 * A delay setting screen: a switch turns the delay on or off, and a seek bar picks one of five
 * bands, each shown by turning one of five labels green. Both controls save through SpUtils: the
 * bar writes its raw position to "mytimeprogress" and the band's value to "DelayTime", while the
 * switch writes "timeprogress" and either zeroes DelayTime or re-applies the bar's band by calling
 * the stored listener delayBands directly. initEvent restores the switch and the bar from the same
 * keys.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.SpUtils;
import com.warkiz.widget.IndicatorSeekBar;

public class YanShiActivity extends BaseActivity {

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.swicth_time_trun_on)
    SwitchCompat swicthTimeTrunOn;
    @BindView(R.id.time_5s)
    TextView time5s;
    @BindView(R.id.time_10s)
    TextView time10s;
    @BindView(R.id.time_15s)
    TextView time15s;
    @BindView(R.id.time_30s)
    TextView time30s;
    @BindView(R.id.time_60s)
    TextView time60s;
    @BindView(R.id.time_progress)
    IndicatorSeekBar timeProgress;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Sets up the green header with a fixed title; the right image gets a resource but ends up
        // hidden.
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        headCenterTitle.setText("延时设置");
        headRightImg.setVisibility(View.GONE);
        headRightImg.setBackgroundResource(R.mipmap.vip);
        headRightImg.setVisibility(View.GONE);
        headBack.setImageResource(R.mipmap.back);
        headBack.setOnClickListener(view -> finish());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yanshi;
    }

    @Override
    protected void initView() {
        // Installs the bar listener, which also assigns delayBands, and the switch handler in
        // initEvent calls it.
        seekBarEventHandle();
    }

    /**
     * Kept so the switch handler can re-run the band logic without a real drag. It is null until
     * seekBarEventHandle runs, and turning the switch on before then would fail.
     */
    private IndicatorSeekBar.OnSeekBarChangeListener delayBands;

    private void seekBarEventHandle() {
        timeProgress.setOnSeekChangeListener(delayBands = new IndicatorSeekBar.OnSeekBarChangeListener() {
            // Only the progress value matters here, so touch start and stop need no action.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosition) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Saves the raw position on every change so initEvent can put the thumb back.
                SpUtils.getmInstance().putInt("mytimeprogress", progress);
                // Each band turns one label green, resets the other four and writes DelayTime.
                // Each band holds its lower bound: progress 25 falls in 20–31, highlights the 15s
                // label and stores 150.
                if (progress >= 0 && progress < 15) {
                    time5s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 50);
                } else if (progress >= 15 && progress < 20) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 100);

                } else if (progress >= 20 && progress < 32) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 150);
                } else if (progress >= 32 && progress < 45) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 300);
                } else if (progress >= 45 && progress < 60) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.colorGreen));
                    SpUtils.getmInstance().putInt("DelayTime", 600);
                }
            }


            // Tick sections are not used; the bands above are decided from the raw progress alone.
            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {


            }
        });
    }

    @Override
    protected void initEvent() {
        boolean timeshow = SpUtils.getmInstance().getBoolean("timeprogress");
        // The switch is restored before its listener is attached, so restoring it does not fire
        // the handler or rewrite DelayTime.
        swicthTimeTrunOn.setChecked(timeshow);
        swicthTimeTrunOn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SpUtils.getmInstance().putBoolean("timeprogress", isChecked);
            // Turning the switch off writes DelayTime 0; turning it back on stores the delay of
            // the bar's band again.
            if (!isChecked) {
                SpUtils.getmInstance().putInt("DelayTime", 0);
            } else {
                // Passes the bar's current position as both progress values with fromUserTouch
                // false. This writes the same value back to mytimeprogress and stores that band's
                // DelayTime, for example 600 for progress 50.
                delayBands.onProgressChanged(timeProgress, timeProgress.getProgress(), timeProgress.getProgress(), false);
            }
        });
        //获取当前进度
        int savedProgress = SpUtils.getmInstance().getInt("mytimeprogress");
        // Puts the thumb back at the position saved by onProgressChanged on the last visit.
        timeProgress.setProgress(savedProgress);
    }

}

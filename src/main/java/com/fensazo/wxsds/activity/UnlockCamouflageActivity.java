/*
 * Shows the settings screen for the unlock camouflage mode and keeps the choices in SpUtils
 * preferences. The noCamouflage row writes its choice directly. The bengkui, camouflagePas and
 * camouflageFingerprint rows open other activities. Each time the screen comes to the foreground,
 * onResume reads camouflagetype back and shows the check image for the stored mode. The password
 * screen opened from camouflagePas depends on Lock_type, which is cached in type, and the switch
 * mirrors the boolean clearcamouflagehaslock in both directions.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.SpUtils;

public class UnlockCamouflageActivity extends BaseActivity {

	/**
	 * These are the request codes for the screens started for a result. GESTURE_NUM and NUMBER_NUM
	 * are chosen by type, and FORCETOCRASH_NUM belongs to the bengkui row.
	 */
	private static final int GESTURE_NUM = 101;
	private static final int FORCETOCRASH_NUM = 102;
	private static final int NUMBER_NUM = 103;
	@BindView(R.id.head_back)
	ImageView headBack;
	@BindView(R.id.head_titles)
	TextView headTitles;
	@BindView(R.id.head_center_title)
	TextView headCenterTitle;
	@BindView(R.id.head_right_img)
	ImageView headRightImg;
	@BindView(R.id.head_right_title)
	TextView headRightTitle;
	@BindView(R.id.noCamouflage)
	RelativeLayout noCamouflage;
	@BindView(R.id.bengkui)
	RelativeLayout bengkui;
	@BindView(R.id.camouflage_pas)
	RelativeLayout camouflagePas;
	@BindView(R.id.camouflage_fingerprint)
	RelativeLayout camouflageFingerprint;
	@BindView(R.id.swicth_privte_trun_on)
	SwitchCompat swicthPrivteTrunOn;
	@BindView(R.id.camouflage_swich)
	RelativeLayout camouflageSwich;
	@BindView(R.id.head_relative)
	RelativeLayout headRelative;
	@BindView(R.id.img_noCamouflage)
	ImageView imgNoCamouflage;
	@BindView(R.id.img_bengkui)
	ImageView imgBengkui;
	@BindView(R.id.img_camouflage_pas)
	ImageView imgCamouflagePas;
	@BindView(R.id.img_camouflage_fingerprint)
	ImageView imgCamouflageFingerprint;
	/**
	 * This is a copy of Lock_type taken in initData2: 0 selects the gesture screen, 1 the number
	 * screen, and any other value makes the camouflagePas row do nothing. onResume does not read
	 * it again.
	 */
	private int type;

	@Override
	protected void initData2(Bundle savedInstanceState) {
		headBack.setImageResource(R.mipmap.back);
		headCenterTitle.setText("解锁伪装");
		headRelative.setBackgroundColor(ContextCompat.getColor(UnlockCamouflageActivity.this, R.color.colorGreen));
		type = SpUtils.getmInstance().getInt("Lock_type");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unlock_camouflage;
	}

	@Override
	protected void initView() {
		headBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Turns camouflage off here without opening another screen. It stores isopenCamouflage
		// false and camouflagetype 0, then shows the same single check image that onResume shows
		// for type 0.
		noCamouflage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SpUtils.getmInstance().putBoolean("isopenCamouflage", false);
				SpUtils.getmInstance().putInt("camouflagetype", 0);
				imgBengkui.setVisibility(View.INVISIBLE);
				imgNoCamouflage.setVisibility(View.VISIBLE);
				imgCamouflagePas.setVisibility(View.INVISIBLE);
				imgCamouflageFingerprint.setVisibility(View.INVISIBLE);
			}
		});
		// Opens ForceToCrashActivity for a result. When this screen returns, onResume refreshes
		// the check images from camouflagetype.
		bengkui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(UnlockCamouflageActivity.this, ForceToCrashActivity.class);
				startActivityForResult(intent, FORCETOCRASH_NUM);
			}
		});
		camouflagePas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent;
				// Branches on the cached Lock_type. For example, type 1 opens
				// CamouflageNumActivity with NUMBER_NUM, and a value other than 0 or 1 matches no
				// case, so no screen opens.
				switch (type) {
					case 0://手势密码
						intent = new Intent(UnlockCamouflageActivity.this, CamouflageGestureActivity.class);
						startActivityForResult(intent, GESTURE_NUM);
						break;
					case 1://数字密码
						intent = new Intent(UnlockCamouflageActivity.this, CamouflageNumActivity.class);
						startActivityForResult(intent, NUMBER_NUM);
						break;
				}
			}
		});
		// Started through openActivity with no request code, so its effect shows up only through
		// camouflagetype as read in onResume.
		camouflageFingerprint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openActivity(FingerPrintSettingOneActivity.class);
			}
		});
		// Writes the switch state straight through as clearcamouflagehaslock: true when checked,
		// false when not.
		swicthPrivteTrunOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					SpUtils.getmInstance().putBoolean("clearcamouflagehaslock", true);
				} else {
					SpUtils.getmInstance().putBoolean("clearcamouflagehaslock", false);
				}
			}
		});


	}

	@Override
	protected void initEvent() {
		// Restores the switch from the stored flag. If the check listener is already attached,
		// setChecked calls it only when the state changes, and it then writes back the same value,
		// so the flag stays as stored.
		boolean clearcamouflagehaslock = SpUtils.getmInstance().getBoolean("clearcamouflagehaslock");
		if (clearcamouflagehaslock) {
			swicthPrivteTrunOn.setChecked(true);
		} else {
			swicthPrivteTrunOn.setChecked(false);
		}
	}

	/**
	 * Only forwards to super. Results from the screens above are not read here, and the displayed
	 * mode comes from onResume instead.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields through UnlockCamouflageActivity_ViewBinding. That class
		// looks each id up under the window's decor view and throws if one is missing, so the
		// layout must already be set when this runs.
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		int camouflagetype = SpUtils.getmInstance().getInt("camouflagetype");
		Log.e("TAG", camouflagetype + "CAMOUFLAGETYPE");
		// Each case shows one check image. Cases 0, 2 and 3 break to the final line, which hides
		// the fingerprint image, while case 1 returns early so that image stays visible. Any other
		// value, such as 5, returns and leaves every image as it was.
		switch (camouflagetype){
			case 0://代表不用
				imgBengkui.setVisibility(View.INVISIBLE);
				imgNoCamouflage.setVisibility(View.VISIBLE);
				imgCamouflagePas.setVisibility(View.INVISIBLE);
				break;
			case 1://代表指纹
				imgBengkui.setVisibility(View.INVISIBLE);
				imgNoCamouflage.setVisibility(View.INVISIBLE);
				imgCamouflagePas.setVisibility(View.INVISIBLE);
				imgCamouflageFingerprint.setVisibility(View.VISIBLE);
				// Returns instead of breaking so that the shared hiding of
				// imgCamouflageFingerprint below is skipped.
				return;
			case 2://代表密码
				imgBengkui.setVisibility(View.INVISIBLE);
				imgNoCamouflage.setVisibility(View.INVISIBLE);
				imgCamouflagePas.setVisibility(View.VISIBLE);
				break;
			case 3://代表崩溃
				imgBengkui.setVisibility(View.VISIBLE);
				imgNoCamouflage.setVisibility(View.INVISIBLE);
				imgCamouflagePas.setVisibility(View.INVISIBLE);
				break;
			default:
				return;
		}
		imgCamouflageFingerprint.setVisibility(View.INVISIBLE);
	}
}

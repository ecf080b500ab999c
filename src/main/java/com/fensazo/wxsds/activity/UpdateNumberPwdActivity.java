/*
 * Collects a four-digit number password through on-screen digit buttons and shows progress with
 * four dot images. Each digit tap goes to NumberCreatePresenter along with the shared numInput and
 * pointList lists. The presenter answers through the NumberCreateContract.View callbacks below to
 * change dots and prompts, and on success it calls createLockSuccess, which stores the digits and
 * sets Lock_type to 1. Delete and clear edit the same two lists directly in this activity.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.mvp.NumberCreateContract;
import com.fensazo.wxsds.mvp.NumberCreatePresenter;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateNumberPwdActivity extends BaseActivity implements NumberCreateContract.View {

	/**
	 * The number of dots, also used as the initial capacity of pointList.
	 */
	private static final int COUNT = 4;

	/**
	 * Dot images in display order. Index i stands for the digit at index i of numInput, and
	 * deleteNumber relies on that pairing.
	 */
	private List<ImageView> pointList;

	//用户输入的数字
	private List<String> numInput;






	@BindView(R.id.head_relative)
	RelativeLayout head_Relative;
	@BindView(R.id.head_back)
	ImageView head_back;
	@BindView(R.id.head_titles)
	TextView head_title;
	@BindView(R.id.update_num_text)
	TextView num_text;
	@BindView(R.id.number_1)
	Button number_1;
	@BindView(R.id.number_2)
	Button number_2;
	@BindView(R.id.number_3)
	Button number_3;
	@BindView(R.id.number_4)
	Button number_4;
	@BindView(R.id.number_5)
	Button number_5;
	@BindView(R.id.number_6)
	Button number_6;
	@BindView(R.id.number_7)
	Button number_7;
	@BindView(R.id.number_8)
	Button number_8;
	@BindView(R.id.number_9)
	Button number_9;
	@BindView(R.id.number_10)
	Button number_10;
	@BindView(R.id.number_delete)
	Button delete;
	@BindView(R.id.number_clear)
	Button clear;
	@BindView(R.id.num_point_1)
	ImageView num_point_1;
	@BindView(R.id.num_point_2)
	ImageView num_point_2;
	@BindView(R.id.num_point_3)
	ImageView num_point_3;
	@BindView(R.id.num_point_4)
	ImageView num_point_4;

	@Override
	protected void initData2(Bundle savedInstanceState) {
		head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
		head_back.setImageResource(R.mipmap.back);
		head_title.setText("更换解锁方式");
		head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
		// The presenter receives this activity as its view, so its callbacks arrive in the
		// overridden methods below.
		mPresenter = new NumberCreatePresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_updatenumber;
	}

	@Override
	protected void initView() {
		head_back.setOnClickListener(v->{
			// Result code 1 equals Activity.RESULT_FIRST_USER, which differs from RESULT_OK (-1)
			// and RESULT_CANCELED (0), so the caller can tell a back press from a finished change.
			setResult(1,new Intent());
			finish();
		});

		number_1.setOnClickListener((View v) -> clickNumber((TextView) v));
		number_2.setOnClickListener(v -> clickNumber((TextView) v));
		number_3.setOnClickListener(v -> clickNumber((TextView) v));
		number_4.setOnClickListener(v -> clickNumber((TextView) v));
		number_5.setOnClickListener(v -> clickNumber((TextView) v));
		number_6.setOnClickListener(v -> clickNumber((TextView) v));
		number_7.setOnClickListener(v -> clickNumber((TextView) v));
		number_8.setOnClickListener(v -> clickNumber((TextView) v));
		number_9.setOnClickListener(v -> clickNumber((TextView) v));
		number_10.setOnClickListener(v -> clickNumber((TextView) v));
		delete.setOnClickListener((View v) -> deleteNumber());
		clear.setOnClickListener((View v) -> clearNumber());
	}

	private NumberCreateContract.Presenter mPresenter;

	/**
	 * 点击数字
	 */
	private void clickNumber(TextView textView) {
		// Passes the trimmed button label as the digit. The lists are passed by reference, so the
		// presenter's edits to numInput are what deleteNumber, clearNumber and createLockSuccess
		// later see.
		mPresenter.clickNumber(numInput, pointList, textView.getText().toString().trim(), 1);
	}

	@Override
	public void setNumberPointImageResource(ImageView imageView, int resid) {
		imageView.setImageResource(resid);
	}

	@Override
	public void completedFirstTime(List<String> numberList) {
		num_text.setText(getString(R.string.create_num_second));
	}

	@Override
	public void createLockSuccess() {
		// Joins the digits in entry order, so entries 4, 0, 7 and 2 become "4072". That string is
		// stored as numberlockpwd, with Lock_type 1, the value UnlockCamouflageActivity maps to
		// the number screen.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < this.numInput.size(); i++) {
			buffer.append(this.numInput.get(i));
		}
		SpUtils.getmInstance().putString("numberlockpwd", buffer.toString());
		SpUtils.getmInstance().putInt("Lock_type", 1);

		ToastUtils.showShortToast("密码修改成功");
		setResult(RESULT_OK,new Intent());
		finish();
	}

	@Override
	public void updateLockTipString(int resid, boolean errorNumber) {
		// On an error the message goes to a toast and every dot switches to the ys image;
		// otherwise the prompt text itself changes. In both cases showImageRunnable resets all
		// dots to lvh one second later.
		if (errorNumber) {

			ToastUtils.showShortToast(getString(resid));
			for (ImageView imageView : pointList) {
				imageView.setImageResource(R.mipmap.ys);
			}
		} else {
			num_text.setText(resid);
		}
		num_text.postDelayed(showImageRunnable, 1000);
		// If the prompt is showing the create_num_error text, it is set back to create_num_first
		// at once rather than after the delay.
		if (num_text.getText().toString().equals(getString(R.string.create_num_error))) {
			num_text.setText(getString(R.string.create_num_first));
		}
	}

	@Override
	protected void initEvent() {
		// Both lists are created here and are null until then, so digit, delete and clear taps
		// depend on this method having run.
		numInput = new ArrayList<>();

		pointList = new ArrayList<>(COUNT);
		pointList.add(num_point_1);
		pointList.add(num_point_2);
		pointList.add(num_point_3);
		pointList.add(num_point_4);
		for (ImageView imageView : pointList) {
			imageView.setImageResource(R.mipmap.yt);
		}
	}

	/**
	 * 清除重新设置
	 */
	private void clearNumber() {
		// When no digit has been entered, the method returns early and leaves the dots as they
		// are.
		if (numInput.size() == 0) {
			return;
		}
		for (ImageView imageView : pointList) {
			imageView.setImageResource(R.mipmap.lvh);
		}
		numInput.clear();
	}

	/**
	 * 删除数字
	 */
	private void deleteNumber() {
		// Resets the dot for the last digit: with three digits entered, dot index 2 goes back to
		// yt and the third digit is removed. numInput must never hold more entries than pointList
		// has dots, or this lookup falls outside the list.
		final int size = this.numInput.size();
		if (size == 0) {
			return;
		}
		pointList.get(size - 1).setImageResource(R.mipmap.yt);
		this.numInput.remove(this.numInput.size() - 1);
	}

	/**
	 * Posted by updateLockTipString with a one-second delay through the view, so it runs on the UI
	 * thread.
	 */
	private Runnable showImageRunnable = () -> {
		for (ImageView imageView : pointList) {
			imageView.setImageResource(R.mipmap.lvh);
		}
	};

}

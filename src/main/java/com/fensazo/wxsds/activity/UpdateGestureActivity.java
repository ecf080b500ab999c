/*
 * Records a new gesture pattern in two steps on a LockPatternViewGroup and stores it with LitePal.
 * The view starts in first-entry mode, and an accepted first pattern switches it to second-entry
 * mode. An accepted second pattern replaces every stored PwdBean row with the pattern's cell ids,
 * sets Lock_type to 0 and finishes with RESULT_OK. A rejected second pattern sends the view back
 * to first-entry mode.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.view.LockPatternViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class UpdateGestureActivity extends BaseActivity {

	/**
	 * Collects one PwdBean for each selected cell id, in the order the pattern lists them, and is
	 * then saved as one batch.
	 */
	private List<PwdBean> beans = new ArrayList<>();
	@BindView(R.id.head_relative)
	RelativeLayout head_Relative;
	@BindView(R.id.head_back)
	ImageView head_back;
	@BindView(R.id.head_titles)
	TextView head_title;
	@BindView(R.id.update_gesture_text)
	TextView textView;
	@BindView(R.id.update_gesutre_pwd)
	LockPatternViewGroup mLockPatternViewGroup;

	@Override
	protected void initData2(Bundle savedInstanceState) {
		head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
		head_title.setText("修改密码");
		head_back.setImageResource(R.mipmap.back);
		mLockPatternViewGroup.isFirstSet(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_updategesture;
	}

	@Override
	protected void initView() {
		// Turns both entry modes off before leaving so the view is not left waiting for input.
		head_back.setOnClickListener((View v) -> {
				mLockPatternViewGroup.isFirstSet(false);
				mLockPatternViewGroup.isSecondSet(false);
				finish();
		});
		mLockPatternViewGroup.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
			@Override
			public void onBlockSelected(int cellId) {

			}

			@Override
			public void onFirstSetPattern(boolean enabledPattern, List<Integer> pattern) {
				// The view supplies enabledPattern. When it is false, first-entry mode stays on
				// and only a toast is shown.
				if (enabledPattern) {
					mLockPatternViewGroup.isFirstSet(false);
					textView.setText(getResources().getString(R.string.create_second));
					mLockPatternViewGroup.isSecondSet(true);
				} else {
					ToastUtils.showShortToast("请输入4个点以上");
				}
			}

			@Override
			public void onGestureEvent(boolean matched, List<Integer> pattern) {

			}

			@Override
			public void onSecondSetPattern(boolean enabledPattern, List<Integer> pattern) {
				if (enabledPattern) {
					// For a pattern of cell ids 1, 5, 9 and 8, this adds four PwdBean objects with
					// those ids in that order.
					for (int selectedId : pattern) {
						PwdBean bean = new PwdBean();
						bean.setId(selectedId);
						beans.add(bean);
					}
					mLockPatternViewGroup.isSecondSet(false);

					// Existing rows are removed before the save, so the table ends up holding only
					// this pattern's cells instead of old and new ids mixed together.
					if (DataSupport.findAll(PwdBean.class).size()>0){
						DataSupport.deleteAll(PwdBean.class);
					}
					DataSupport.saveAll(beans);

					Intent intent = new Intent();
					intent.putExtra("code","1");
					setResult(RESULT_OK,intent);

					// 0 is the value that UnlockCamouflageActivity maps to the gesture screen when
					// its camouflagePas row is tapped.
					SpUtils.getmInstance().putInt("Lock_type", 0);
					ToastUtils.showShortToast("密码创建成功");
					finish();
				} else {
					ToastUtils.showShortToast("密码错误,请重新输入");
					textView.setText(getResources().getString(R.string.create_first));
					mLockPatternViewGroup.isFirstSet(true);
				}
			}

			@Override
			public void onUnmatchedExceedBoundary() {

			}
		});
	}

	@Override
	protected void initEvent() {

	}
}

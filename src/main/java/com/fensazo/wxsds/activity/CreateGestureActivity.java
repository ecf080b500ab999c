/*
 * Records a new unlock gesture by asking the user to draw it twice. The view group first runs in
 * first-set mode; an accepted first drawing switches it to second-set mode. A matching second
 * drawing replaces every stored PwdBean row with one row per point id, returns RESULT_OK and sets
 * the stored lock type to 0. A mismatch sends the user back to first-set mode, and the back button
 * cancels with result code 2.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

public class CreateGestureActivity extends BaseActivity {

    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;
    @BindView(R.id.head_relative)
    RelativeLayout head_Relative;
    @BindView(R.id.switch_gesture_pwd)
    LockPatternViewGroup mLockPatternViewGroup;
    @BindView(R.id.switch_gesture_text)
    TextView textView;

    /**
     * This list is filled only after a confirmed second drawing, just before it is saved.
     */
    private List<PwdBean> beans = new ArrayList<>();

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        head_back.setImageResource(R.mipmap.back);
        head_title.setText("更换解锁方式");
        // Starting in first-set mode makes the first drawing count as the candidate pattern.
        mLockPatternViewGroup.isFirstSet(true);//第一次打开
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_gesture;
    }

    @Override
    protected void initView() {
        // Clears both setup modes and returns code 2 rather than RESULT_OK, so the caller can tell
        // a cancel apart from a finished setup.
        head_back.setOnClickListener(v -> {
            mLockPatternViewGroup.isFirstSet(false);
            mLockPatternViewGroup.isSecondSet(false);
            Intent mIntent = new Intent();
            setResult(2, mIntent);
            finish();
        });
        // Only the first-set and second-set callbacks do anything here; block selection, gesture
        // matching and boundary events are ignored on this screen.
        mLockPatternViewGroup.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onFirstSetPattern(boolean cSuccess, List<Integer> cList) {
                // When the first drawing is rejected, the toast asks for more than four points,
                // and the view stays in first-set mode so the user can draw again.
                if (cSuccess) {
                    mLockPatternViewGroup.isFirstSet(false);
                    textView.setText(getResources().getString(R.string.create_second));
                    mLockPatternViewGroup.isSecondSet(true); //第二次打开
                } else {
                    ToastUtils.showShortToast("请输入4个点以上");
                }
            }

            @Override
            public void onGestureEvent(boolean cMatched, List<Integer> cList) {

            }

            @Override
            public void onSecondSetPattern(boolean cSameMatched, List<Integer> cList) {
                // Each point id becomes one row, in the order it was drawn; for example, the list
                // [1, 2, 3, 5] saves four rows with ids 1, 2, 3 and 5.
                if (cSameMatched) {
                    for (int i : cList) {
                        PwdBean pwdBean = new PwdBean();
                        pwdBean.setId(i);
                        beans.add(pwdBean);
                    }
                    mLockPatternViewGroup.isSecondSet(false);
                    // Old rows are deleted first, so the table holds only the new pattern.
                    if (DataSupport.findAll(PwdBean.class).size() > 0) {
                        DataSupport.deleteAll(PwdBean.class);
                    }
                    DataSupport.saveAll(beans);
                    Intent mIntent = new Intent();
                    setResult(RESULT_OK, mIntent);
                    finish();
                    // finish() only schedules the activity to close, so this write still runs.
                    SpUtils.getmInstance().putInt("Lock_type", 0);
                } else {
                    ToastUtils.showShortToast("密码错误,请重新输入");
                    // The prompt goes back to the first-step text, and first-set mode is turned on
                    // again, so the next drawing starts the two-step process over.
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

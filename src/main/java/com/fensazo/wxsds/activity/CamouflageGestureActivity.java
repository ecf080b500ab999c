/*
 * Sets a gesture disguise password in two passes on a LockPatternViewGroup. The first pass rejects
 * a pattern that the view reports as unsuccessful, and one equal to the real gesture read from
 * PwdBean rows. The second pass must be reported successful by the view, after which its cells
 * replace any stored CamouflagePwdBean rows. A successful save also writes type 2 and
 * "isopenCamouflage" false through SpUtils and returns result code 101 before finishing.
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
import com.fensazo.wxsds.bean.CamouflagePwdBean;
import com.fensazo.wxsds.bean.PwdBean;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.view.LockPatternViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Disguise-password screen for the gesture type: a disguise gesture drawn twice, which may not be
 * the real one, is stored as CamouflagePwdBean cells.
 */
public class CamouflageGestureActivity extends BaseActivity {
    /**
     * Result code handed back to the caller once the disguise is saved.
     */
    private static final int GESTURE_NUM = 101;
    @BindView(R.id.head_relative)
    RelativeLayout head_Relative;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;

    @BindView(R.id.update_gesture_text)
    TextView textView;
    /**
     * Holds one bean per cell of the confirmed pattern; the activity finishes right after saving,
     * so the list is filled only once.
     */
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
        head_back.setOnClickListener(v -> finish());
        LockPatternViewGroup pattern = findViewById(R.id.update_gesutre_pwd);
        // Starts in the first-entry stage, and the callbacks below move between stages by toggling
        // these flags.
        pattern.isFirstSet(true);
        pattern.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            @Override
            public void onBlockSelected(int cellId) {
            }

            @Override
            public void onFirstSetPattern(boolean success, List<Integer> hitList) {
                if (!success) {
                    ToastUtils.showShortToast("请输入4个点以上");
                } else if (hitList.equals(lockGesture())) {
                    ToastUtils.showShortToast("伪装密码不能与设置的密码一致");
                } else {
                    pattern.isFirstSet(false);
                    textView.setText(getResources().getString(R.string.create_second));
                    pattern.isSecondSet(true);
                }
            }

            @Override
            public void onSecondSetPattern(boolean success, List<Integer> hitList) {
                if (!success) {
                    ToastUtils.showShortToast("密码错误,请重新输入");
                    textView.setText(getResources().getString(R.string.create_first));
                    // After a failed confirmation both stage flags are reset, so the user redraws
                    // from the first pass.
                    pattern.isSecondSet(false);
                    pattern.isFirstSet(true);
                    return;
                }
                for (int cell : hitList) {
                    CamouflagePwdBean bean = new CamouflagePwdBean();
                    bean.setId(cell);
                    beans.add(bean);
                }
                // Deleting first leaves exactly the new pattern stored. For example, a pattern
                // through cells 1, 5, 9, 6 becomes four rows with those ids.
                DataSupport.deleteAll(CamouflagePwdBean.class);
                DataSupport.saveAll(beans);
                SpUtils.getmInstance().putInt("camouflagetype", 2);
                SpUtils.getmInstance().putBoolean("isopenCamouflage", false);
                ToastUtils.showShortToast("密码修改成功");
                setResult(GESTURE_NUM, new Intent());
                finish();
            }

            @Override
            public void onGestureEvent(boolean matched, List<Integer> hitList) {
            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }
        });
    }

    /** The cells of the real gesture, which the disguise may not repeat. */
    private static List<Integer> lockGesture() {
        // Ids follow the order findAll returns the rows, and that order is what the equality check
        // in onFirstSetPattern compares against.
        List<Integer> cells = new ArrayList<>();
        for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
            cells.add(bean.getId());
        }
        return cells;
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

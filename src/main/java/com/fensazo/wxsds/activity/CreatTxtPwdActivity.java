/*
 * Screen for creating a four-digit number lock, entered twice to confirm. Digit presses go to
 * NumberCreatePresenter together with the shared numberList and pointList. The presenter drives
 * the screen back through the contract methods: per-dot images, tip or error text, the switch to
 * the second entry, and final success. On success the digits are saved with SpUtils, the lock type
 * is recorded, and the flow moves to AddSecurityActivity.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.mvp.NumberCreateContract;
import com.fensazo.wxsds.mvp.NumberCreatePresenter;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/* 创建个人密码  */
public class CreatTxtPwdActivity extends BaseActivity implements NumberCreateContract.View {
    /**
     * Number of dots, used only as the initial capacity of pointList.
     */
    private static final int COUNT = 4;
    @BindView(R.id.head_relative)
    RelativeLayout head_Relative;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;
    @BindView(R.id.num_text)
    TextView num_text;
    @BindView(R.id.num_point_1)
    ImageView num_point_1;
    @BindView(R.id.num_point_2)
    ImageView num_point_2;
    @BindView(R.id.num_point_3)
    ImageView num_point_3;
    @BindView(R.id.num_point_4)
    ImageView num_point_4;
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
    /**
     * Digits entered in the current pass. Both the presenter and the delete and clear handlers
     * change this list.
     */
    List<String> numberList;
    private List<ImageView> pointList;
    private NumberCreateContract.Presenter mPresenter;

    /**
     * One shared instance that resets every dot to empty. It is posted with a delay after each tip
     * update, so several presses can queue several resets.
     */
    private Runnable showImageRunnable = () -> {
        for (ImageView p : pointList) {
            p.setImageResource(R.mipmap.yt);
        }
    };

    /**
     * 清空数据
     */
    private void clearNumber() {
        if (numberList.size() == 0) {
            return;
        }
        for (ImageView p : pointList) {
            p.setImageResource(R.mipmap.yt);
        }
        numberList.clear();
    }

    private void clickNumber(TextView view) {
        // The fourth argument is always 0 from this screen. Its meaning lives in the presenter.
        mPresenter.clickNumber(numberList, pointList, view.getText().toString().trim(), 0);

    }

    /**
     * 删除数据
     */
    private void deleteNumber() {
        if (numberList.size() == 0) {
            return;
        }
        // The dot at index size-1 belongs to the last digit. With four digits, dot 3 is emptied
        // and list element 3 is removed.
        pointList.get(numberList.size() - 1).setImageResource(R.mipmap.yt);
        numberList.remove(numberList.size() - 1);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_back.setImageResource(R.mipmap.back);
        head_title.setText("创建密码");
        mPresenter = new NumberCreatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_txt_pwd;
    }


    @Override
    protected void initView() {

        head_back.setOnClickListener(view -> {
            // Result code 1 with an empty intent tells the caller that creation was left without
            // finishing.
            setResult(1, new Intent());
            finish();
        });

        number_1.setOnClickListener(view -> clickNumber((TextView) view));
        number_2.setOnClickListener(view -> clickNumber((TextView) view));
        number_3.setOnClickListener(view -> clickNumber((TextView) view));
        number_4.setOnClickListener(view -> clickNumber((TextView) view));
        number_5.setOnClickListener(view -> clickNumber((TextView) view));
        number_6.setOnClickListener(view -> clickNumber((TextView) view));
        number_7.setOnClickListener(view -> clickNumber((TextView) view));
        number_8.setOnClickListener(view -> clickNumber((TextView) view));
        number_9.setOnClickListener(view -> clickNumber((TextView) view));
        number_10.setOnClickListener(view -> clickNumber((TextView) view));
        delete.setOnClickListener(view -> deleteNumber());
        clear.setOnClickListener(view -> clearNumber());
    }

    @Override
    public void completedFirstTime(List<String> firstEntry) {
        // Only the prompt text changes here. The first entry passed in is not stored by this
        // class.
        num_text.setText(getString(R.string.create_num_second));
    }

    @Override
    public void createLockSuccess() {
        // Joins the digits in entry order, so ["1","2","3","4"] becomes "1234". This relies on
        // numberList still holding the confirmed entry when the presenter calls this method.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < numberList.size(); i++) {
            sb.append(numberList.get(i));
        }
        SpUtils.getmInstance().putString("numberlockpwd", sb.toString());
        // Lock type 1 and lock_is_first_lock=false are written together with the password. Readers
        // elsewhere depend on all three keys.
        SpUtils.getmInstance().putInt("Lock_type", 1);
        SpUtils.getmInstance().putBoolean("lock_is_first_lock", false);
        openActivity(AddSecurityActivity.class);
        finish();
    }

    @Override
    protected void initEvent() {
        numberList = new ArrayList<>();
        pointList = new ArrayList<>(COUNT);
        pointList.add(num_point_1);
        pointList.add(num_point_2);
        pointList.add(num_point_3);
        pointList.add(num_point_4);
        for (ImageView p : pointList) {
            p.setImageResource(R.mipmap.yt);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorhy));
    }

    @Override
    public void setNumberPointImageResource(ImageView p, int resId) {
        p.setImageResource(resId);
    }

    @Override
    public void updateLockTipString(int stringId, boolean isError) {
        // On error, the message only appears as a toast and the dots turn to the error image.
        // Otherwise the tip text itself changes.
        if (isError) {
            ToastUtils.showShortToast(getString(stringId));
            for (ImageView p : pointList) {
                p.setImageResource(R.mipmap.ys);
            }
        } else {
            num_text.setText(stringId);
        }
        // Posted through num_text, so the dots return to empty one second later in either case.
        num_text.postDelayed(showImageRunnable, 1000);

        // If the shown tip is the error string, it is replaced at once by the first-entry prompt.
        // The error branch above leaves num_text alone, so this catches error text set earlier.
        if(num_text.getText().toString().equals(getString(R.string.create_num_error))){
            num_text.setText(getString(R.string.create_num_first));
        }
    }

}

/*
 * Creates a four-digit number lock. Digit buttons pass their trimmed label to
 * NumberCreatePresenter together with the shared numInput and pointList. The presenter calls back
 * through the view interface: completedFirstTime after the first entry, updateLockTipString for
 * tips and errors, and createLockSuccess when the entry is confirmed. numInput and pointList are
 * created in initEvent, and every click handler depends on them existing. On success, the digits
 * are stored as one string under "numberlockpwd" with Lock_type 1, and RESULT_OK is returned.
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

public class CreatNumberGestureActivity extends BaseActivity implements NumberCreateContract.View {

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
    private List<ImageView> pointList;
    private List<String> numInput;
    private NumberCreateContract.Presenter mPresenter;
    /**
     * Number of digits and dots. It is used here only as the initial capacity of pointList.
     */
    private static final int COUNT = 4;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        head_back.setImageResource(R.mipmap.back);
        head_title.setText("创建密码");
        mPresenter = new NumberCreatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_number_gesture;
    }

    @Override
    protected void initView() {
        head_back.setOnClickListener(v -> {
            setResult(1, new Intent());
            finish();
        });
        number_1.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_2.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_3.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_4.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_5.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_6.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_7.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_8.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_9.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        number_10.setOnClickListener(v -> {
            clickNumber((TextView) v);
        });
        delete.setOnClickListener(v -> {
            deleteNumber();
        });
        clear.setOnClickListener(v -> {
            clearNumber();
        });
    }

    @Override
    public void completedFirstTime(List<String> list) {
        num_text.setText(getString(R.string.create_num_second));
    }

    @Override
    public void createLockSuccess() {
        // Joins whatever numInput holds at this call, in order. For example, ["1","2","3","4"] is
        // stored as "1234".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < numInput.size(); i++) {
            stringBuffer.append(numInput.get(i));
        }
        SpUtils.getmInstance().putString("numberlockpwd",stringBuffer.toString());
        SpUtils.getmInstance().putInt("Lock_type", 1);
        setResult(RESULT_OK, new Intent());
        finish();

    }

    @Override
    protected void initEvent() {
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

    @Override
    public void setNumberPointImageResource(ImageView point, int pointImageResId) {
        point.setImageResource(pointImageResId);
    }

    /**
     * On error, shows the message as a toast and switches every dot to the ys image; otherwise it
     * sets the tip text. In both cases the dots go back to yt one second later through
     * showImageRunnable.
     */
    @Override
    public void updateLockTipString(int resId, boolean isError) {
        if (isError) {
            ToastUtils.showShortToast(getString(resId));
            for(ImageView imageView:pointList){
                imageView.setImageResource(R.mipmap.ys);
            }
        } else {
            num_text.setText(resId);
        }
        num_text.postDelayed(showImageRunnable, 1000);
        // If the label now reads the create-error string, it is replaced with the first-entry
        // prompt.
        if (num_text.getText().toString().equals(getString(R.string.create_num_error))) {
            num_text.setText(getString(R.string.create_num_first));
        }
    }

    private Runnable showImageRunnable = () -> {
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.yt);
        }
    };


    /**
     * The button's own label supplies the digit, so every digit button shares this handler.
     */
    private void clickNumber(TextView textView) {
        String numberText = textView.getText().toString().trim();
        mPresenter.clickNumber(numInput, pointList, numberText, 0);
    }

    /**
     * The dot index equals the index of the last digit. With three digits entered, dot 2 is reset
     * and digit 2 is removed. Nothing happens when there is no input.
     */
    private void deleteNumber() {
        if (numInput.size() == 0) {
            return;
        }
        pointList.get(numInput.size() - 1).setImageResource(R.mipmap.yt);
        numInput.remove(numInput.size() - 1);
    }

    /**
     * Resets all four dots and empties the input. With no input it returns at once.
     */
    private void clearNumber() {
        if (numInput.size() == 0) {
            return;
        }
        for (ImageView point : pointList) {
            point.setImageResource(R.mipmap.yt);
        }
        numInput.clear();
    }
}

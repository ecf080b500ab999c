/*
 * Sets a four-digit disguise password on a keypad. Each digit click passes the typed digit, the
 * inputNumbers list and the four dot images to a NumberCreatePresenter, which calls back through
 * NumberCreateContract.View. completedFirstTime rejects a first entry equal to the stored
 * "numberlockpwd" value. createLockSuccess saves the digits as "numberlockpwd_camouflage", sets
 * the disguise type to 2 and returns result code 103. Delete and clear edit the list and dots
 * directly, without the presenter.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

public class CamouflageNumActivity extends BaseActivity implements NumberCreateContract.View {

    private NumberCreateContract.Presenter mPresenter;
    /**
     * Number of digits and dots, and also the initial capacity of pointList.
     */
    private static final int COUNT = 4;
    /**
     * Result code returned when the disguise is saved; the header arrow returns 1 instead.
     */
    private static final int NUMBER_NUM = 103;
    @BindView(R.id.head_relative)
    RelativeLayout head_Relative;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_titles)
    TextView head_title;
    @BindView(R.id.update_num_text)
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
    @BindView(R.id.number_clear)
    Button clear;
    @BindView(R.id.number_delete)
    Button delete;
    /**
     * Digits typed so far, in order. It is passed to the presenter on every click, and index i
     * matches pointList.get(i).
     */
    List<String> inputNumbers;
    private List<ImageView> pointList;
    /**
     * Resets every dot to the lvh image. It is posted after each tip update, so dots painted ys
     * for an error revert a second later.
     */
    private Runnable showImageRunnable = new Runnable() {
        @Override
        public void run() {
            for (ImageView imageView : pointList) {
                imageView.setImageResource(R.mipmap.lvh);
            }
        }
    };

    private void clearNumber() {
        // Nothing to reset when no digit has been typed.
        if (inputNumbers.size() == 0) {
            return;
        }
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.lvh);
        }
        inputNumbers.clear();
    }

    private void clickNumber(TextView textView) {
        // The trimmed button label is the digit that is passed on; the constant 1 is forwarded
        // unchanged.
        mPresenter.clickNumber(inputNumbers,pointList,textView.getText().toString().trim(),1);
    }

    private void deleteNumber() {
        if (inputNumbers.size() == 0) {
            return;
        }
        // The last typed digit sits at index size-1, so that dot is reset first. With three
        // digits, dot 2 goes back to lvh and the list drops to two entries.
        pointList.get(inputNumbers.size() - 1).setImageResource(R.mipmap.lvh);
        inputNumbers.remove(inputNumbers.size() - 1);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        head_Relative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        head_back.setImageResource(R.mipmap.back);
        head_title.setText("数字伪装密码");

        // Every digit click calls mPresenter, so a click has no presenter to reach until this
        // runs.
        mPresenter=new NumberCreatePresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatenumber;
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
    public void completedFirstTime(List<String> inputNumbers) {
        // The real password as stored, compared with the entry below.
        String pwd = SpUtils.getmInstance().getString("numberlockpwd");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < inputNumbers.size(); i++) {
            buffer.append(inputNumbers.get(i));
        }
        // Both sides are compared as ints: entry 1, 2, 3, 4 joins to "1234" and parses to 1234.
        // Integer.parseInt throws NumberFormatException if either string is not a number.
        if (Integer.parseInt(pwd) == Integer.parseInt(buffer.toString())) {
            ToastUtils.showShortToast("伪装密码不能与设置的密码一致");
            // A new presenter takes over after a rejected entry; inputNumbers itself is not
            // cleared here.
            mPresenter = new NumberCreatePresenter(this);
        } else {
            num_text.setText(getString(R.string.create_num_second));

        }

    }

    @Override
    public void createLockSuccess() {
        // Reads the field, not a parameter, so it sees the list the presenter received on each
        // click. Digits are joined in entry order, so 5, 0, 1, 9 becomes "5019".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < inputNumbers.size(); i++) {
            buffer.append(inputNumbers.get(i));
        }
        ToastUtils.showShortToast("密码修改成功");
        SpUtils.getmInstance().putString("numberlockpwd_camouflage", buffer.toString());
        SpUtils.getmInstance().putInt("camouflagetype", 2);
        setResult(NUMBER_NUM, new Intent());
        finish();
        // finish() does not return early, so this write still runs; it goes through getInstance
        // rather than the getmInstance used above.
        SpUtils.getInstance().putBoolean("isopenCamouflage", false);
    }

    @Override
    protected void initEvent() {
        // The list and dots are created here, and the click, delete and clear handlers all assume
        // they exist.
        inputNumbers = new ArrayList<>();
        // 保存4个图片
        pointList = new ArrayList<>(COUNT);
        // Adding order maps dot i to the i-th digit, which deleteNumber and the presenter's dot
        // updates rely on.
        pointList.add(num_point_1);
        pointList.add(num_point_2);
        pointList.add(num_point_3);
        pointList.add(num_point_4);
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.lvh);
        }
    }

    @Override
    public void setNumberPointImageResource(ImageView imageView, int source) {
        imageView.setImageResource(source);
    }

    @Override
    public void updateLockTipString(int stringId, boolean isError) {
        // An error is shown as a toast with all dots painted ys; otherwise the string becomes the
        // prompt text.
        if (isError) {
            ToastUtils.showShortToast(getString(stringId));
            for (ImageView imageView : pointList) {
                imageView.setImageResource(R.mipmap.ys);
            }
        } else {
            num_text.setText(stringId);
        }

        // 延迟恢复密码点图片
        num_text.postDelayed(showImageRunnable, 1000);
        // When the non-error branch has just set the error string, it is swapped straight back to
        // the first-entry prompt.
        if (num_text.getText().toString().equals(getString(R.string.create_num_error))){
            num_text.setText(getString(R.string.create_num_first));
        }
    }
}

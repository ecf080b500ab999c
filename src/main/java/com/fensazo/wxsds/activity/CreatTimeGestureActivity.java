/*
 * Unlock screen whose passcode is the current wall-clock time as four digits, HHmm. The digit
 * buttons feed clickNumber, which hands the shared numberList and pointList to
 * NumberUnlockPresenter. The presenter calls back through the NumberUnLockContract.View methods
 * here to update the four dots, report success, or report a wrong entry. unLockError does the real
 * check: it compares the entered digits with getHM(). A match or a miss is also reported to
 * IntruderCamera, which works with surfaceView1. Delete and clear edit numberList and the dots
 * locally, without going through the presenter.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.mvp.NumberUnLockContract;
import com.fensazo.wxsds.mvp.NumberUnlockPresenter;
import com.fensazo.wxsds.utils.IntruderCamera;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/* 以当前时间作为密码的解锁界面 */
public class CreatTimeGestureActivity extends BaseActivity implements NumberUnLockContract.View {
    /**
     * Number of entry dots, and the longest entry the dot list can show. It is used only as the
     * initial capacity of pointList.
     */
    private static final int COUNT = 4;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    /**
     * Stored lock password read from SpUtils in initEvent. It is handed to the presenter on every
     * key press.
     */
    private String lockPwd = "";
    @BindView(R.id.surfaceView1)
    SurfaceView surfaceView1;
    @BindView(R.id.bg_linear)
    LinearLayout bgLinear;
    @BindView(R.id.numself_icon)
    ImageView icon;
    @BindView(R.id.numself_linear)
    RelativeLayout numself_linear;
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_right_title)
    TextView head_title;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.num_point_1)
    ImageView num_point_1;
    @BindView(R.id.num_point_2)
    ImageView num_point_2;
    @BindView(R.id.num_point_3)
    ImageView num_point_3;
    @BindView(R.id.num_point_4)
    ImageView num_point_4;
    @BindView(R.id.selfunlock_number_1)
    Button number_1;
    @BindView(R.id.selfunlock_number_2)
    Button number_2;
    @BindView(R.id.selfunlock_number_3)
    Button number_3;
    @BindView(R.id.selfunlock_number_4)
    Button number_4;
    @BindView(R.id.selfunlock_number_5)
    Button number_5;
    @BindView(R.id.selfunlock_number_6)
    Button number_6;
    @BindView(R.id.selfunlock_number_7)
    Button number_7;
    @BindView(R.id.selfunlock_number_8)
    Button number_8;
    @BindView(R.id.selfunlock_number_9)
    Button number_9;
    @BindView(R.id.selfunlock_number_10)
    Button number_10;
    @BindView(R.id.selfunlock_number_delete)
    Button delete;
    @BindView(R.id.selfunlock_number_clear)
    Button clear;
    /**
     * Digits entered so far, in order. The presenter and the delete and clear handlers all change
     * this same list, and its size picks which dots are filled.
     */
    List<String> numberList;
    /**
     * The four dot views in on-screen order, so index i marks the (i+1)th digit.
     */
    private List<ImageView> pointList;
    /**
     * Index into bgs of the current background colour, kept under the preference key
     * Lock_bg_colors.
     */
    private int color;
    private int[] bgs;

    NumberUnlockPresenter presenter;
    private IntruderCamera intruderCamera;
    /**
     * Created when the activity is constructed, so the delayed dot resets run on the thread that
     * built the activity.
     */
    private Handler mHandler = new Handler();

    /**
     * 清空数据
     */
    private void clearNumber() {
        // An empty entry leaves the dots untouched. Otherwise every dot goes back to the empty
        // image before the list is cleared.
        if (numberList.size() == 0) {
            return;
        }
        for (ImageView p : pointList) {
            p.setImageResource(R.mipmap.yt);
        }
        numberList.clear();
    }

    private void clickNumber(TextView view) {
        // The button label, trimmed, is the digit passed on. The presenter is given both lists so
        // it can append to numberList and update the dots.
        presenter.clickNumber(numberList, pointList, view.getText().toString().trim(), lockPwd);
    }

    /**
     * 删除数据
     */
    private void deleteNumber() {
        // Pressing delete with nothing entered does nothing.
        if (numberList.size() == 0) {
            return;
        }
        // The last digit sits at index size-1, and so does its dot. With three digits entered, dot
        // index 2 is emptied and list index 2 is removed. This relies on numberList never growing
        // past the four dots.
        pointList.get(numberList.size() - 1).setImageResource(R.mipmap.yt);
        numberList.remove(numberList.size() - 1);
    }

    /**
     * Last entered code as text, as received in unLockError.
     */
    private String time_lockPwd;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new NumberUnlockPresenter(CreatTimeGestureActivity.this);
        intruderCamera = new IntruderCamera(this, surfaceView1);
        // Defaults to true when the preference has never been written. While true, the
        // forget-password link stays hidden.
        boolean isFirst = SpUtils.getmInstance().getBoolean("Lock_set_security_first", true);

        // Six colours that the theme button cycles through. The saved index in color refers to
        // this order.
        bgs = new int[]{ContextCompat.getColor(this, R.color.bg_theme_lightgreen),
                ContextCompat.getColor(this, R.color.bg_bgcolor2),
                ContextCompat.getColor(this, R.color.bg_bgcolor3),
                ContextCompat.getColor(this, R.color.bg_bgcolor4),
                ContextCompat.getColor(this, R.color.bg_bgcolor5),
                ContextCompat.getColor(this, R.color.bg_bgcolor6),
        };
        color = SpUtils.getmInstance().getInt("Lock_bg_colors");
        head_back.setImageResource(R.mipmap.theme);
        // head_back is given the theme image but then hidden. Its cycling listener in initView
        // only fires if the view is made visible.
        head_back.setVisibility(View.GONE);
        if (isFirst) {
            head_title.setVisibility(View.GONE);
        } else {
            head_title.setVisibility(View.VISIBLE);
            head_title.setText("忘记密码");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_time_gesture;
    }

    @Override
    protected void initView() {
        // The forget-password link closes this screen after opening ForgetPwdActivity, so going
        // back does not return here.
        head_title.setOnClickListener(view -> {
            openActivity(ForgetPwdActivity.class);
            finish();
        });

        head_back.setOnClickListener(view -> {
            // Advances to the next colour and wraps after the last one. For example, index 5
            // becomes 6, which is above 5, so it wraps to 0. The new index is applied and saved at
            // once.
            color += 1;
            if (color > bgs.length - 1) {
                color = 0;
            }
            bgLinear.setBackgroundColor(bgs[color]);
            SpUtils.getmInstance().putInt("Lock_bg_colors", color);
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
    public void clearPassword() {
        // Resets the dots one second later, so the current state stays visible briefly first.
        mHandler.postDelayed(() -> {
            for (ImageView p : pointList) {
                p.setImageResource(R.mipmap.yt);
            }
        }, 1000);
    }

    @Override
    protected void initEvent() {
        // The init hooks use the bound views and the lists built here, so binding and this setup
        // must come before any key press.
        lockPwd = SpUtils.getmInstance().getString("lock_pwd");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this runs, every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void setNumberPointImageResource(List<String> numberList) {
        int index = 0;
        for (ImageView p : pointList) {
            // Fills the first numberList.size() dots and empties the rest. With two digits, dots 0
            // and 1 are filled and dots 2 and 3 are empty.
            p.setImageResource(index < numberList.size() ? R.mipmap.yo : R.mipmap.yt);
            index++;
        }
    }

    @Override
    public void unLockError(StringBuffer error) {
        // All dots switch to the error image before the time check. The dots are never reset here,
        // even when the time matches.
        for (ImageView p : pointList) {
            p.setImageResource(R.mipmap.ys);
        }
        // A null report becomes the empty string, which never equals the four-character time, so
        // the check counts as a miss.
        time_lockPwd = error == null ? "" : error.toString();
        timeCompare(time_lockPwd, getHM());
    }

    private void timeCompare(String input, String timeNow) {
        Log.e("TAG", "输入的时间"+input+"系统时间"+timeNow);
        // Exact string match against the current HHmm. Entering 1430 works only during the minute
        // 14:30.
        if (input.equals(timeNow)) {
            intruderCamera.rightEntry();
            // When releaseLockedPackage() returns true, MainActivity is not opened.
            if (releaseLockedPackage()) {
                return;
            }
            openActivity(MainActivity.class);
        } else {
            intruderCamera.wrongEntry();
            ToastUtils.showShortToast("密码错误");
        }
    }

    /**
     * 当前时间，格式 HHmm
     */
    private String getHM() {
        // Reads the device's default time zone at the moment of the check, not when entry started.
        Calendar calendar = Calendar.getInstance();
        int timeHour = calendar.get(Calendar.HOUR_OF_DAY);
        int timeMinute = calendar.get(Calendar.MINUTE);
        String hour = "";
        // Pads single digits with a leading zero so the result is always four characters. For
        // example, 9:05 gives "09" + "05" = "0905".
        if (timeHour < 10) {
            hour = "0" + String.valueOf(timeHour);
        } else {
            hour = String.valueOf(timeHour);
        }
        String minute = "";
        if (timeMinute < 10) {
            minute = "0" + String.valueOf(timeMinute);
        } else {
            minute = String.valueOf(timeMinute);
        }

        Log.e("TAG", hour + "时?");
        return hour + minute;
    }

    @Override
    public void unLockSuccess() {
        // Same one-second delayed dot reset as clearPassword.
        mHandler.postDelayed(() -> {
            for (ImageView p : pointList) {
                p.setImageResource(R.mipmap.yt);
            }
        }, 1000);
    }

}

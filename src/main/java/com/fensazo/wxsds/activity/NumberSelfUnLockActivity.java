/*
 * Runs a four-digit numeric unlock screen. Each digit tap passes the entered-digit list, the four
 * dot views, the tapped digit and the stored password to NumberUnlockPresenter. The presenter
 * answers through the NumberUnLockContract.View callbacks at the bottom of the class, which redraw
 * the dots, report a wrong code or open the app. The delete and clear buttons change enteredDigits
 * and the dots directly. initEvent creates enteredDigits and pointList and reads the password from
 * the "numberlockpwd" preference, so it must run before any digit, delete or clear tap.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.mvp.NumberUnLockContract;
import com.fensazo.wxsds.mvp.NumberUnlockPresenter;
import com.fensazo.wxsds.utils.IntruderCamera;
import com.fensazo.wxsds.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字自定义解锁
 */

public class NumberSelfUnLockActivity extends BaseActivity implements NumberUnLockContract.View {
    //数字解锁的密码
    private String lockPwd = "";
    /**
     * Used only to post the delayed dot reset from clearPassword; onDestroy removes the pending
     * post and sets this to null.
     */
    private Handler mHandler = new Handler();
    private NumberUnlockPresenter mPresenter;
    /**
     * Told of every wrong entry in unLockError and every right one in unLockSuccess.
     */
    private IntruderCamera intruderCamera;
    /**
     * 密码记录 数量
     */
    private static final int COUNT = 4;
    /**
     * Background palette built in initData2; color is an index into it.
     */
    private int[] bgs;//背景颜色

    @BindView(R.id.head_back)
    ImageView headBack;//切换背景
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;//忘记密码
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    @BindView(R.id.numself_icon)
    ImageView numselfIcon;


    //4个小圆点
    @BindView(R.id.num_point_1)
    ImageView numPoint1;
    @BindView(R.id.num_point_2)
    ImageView numPoint2;
    @BindView(R.id.num_point_3)
    ImageView numPoint3;
    @BindView(R.id.num_point_4)
    ImageView numPoint4;
    //数字按钮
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
    @BindView(R.id.selfunlock_number_clear)
    Button selfunlockNumberClear;//清空
    @BindView(R.id.selfunlock_number_delete)
    Button selfunlockNumberDelete;//删除
    @BindView(R.id.numself_linear)
    LinearLayout numselfLinear;//切换背景布局
    private List<ImageView> pointList;//密码数字4个点
    /**
     * Index into bgs, stored under "Lock_bg_colors" and advanced by the skin button.
     */
    private int color;

    private String time_lockPwd;//时间数字解锁密码

    //点击数字方法
    private void clickNumber(TextView tv) {
        //传入已输入的数字、小点和密码
        mPresenter.clickNumber(enteredDigits, pointList, tv.getText().toString().trim(), lockPwd);

    }

    /**
     * 点击数字，记录下密码
     */

    List<String> enteredDigits ;
    //删除小点点
    private void deleteNumber() {
        // Nothing has been entered, so there is nothing to remove; without this return, index -1
        // would throw.
        if (enteredDigits.size() == 0) return;
        // With three digits entered, i is 2, so numPoint3 is reset and the third digit is removed.
        // enteredDigits must never hold more than four entries, because the same index picks the
        // dot.
        int i = enteredDigits.size() - 1;
        pointList.get(i).setImageResource(R.mipmap.yt);
        enteredDigits.remove(i);
    }

    //清空小点
    private void clearNumber() {
        // With an empty list the dots are left as they are, including any error images still shown
        // from unLockError.
        if (enteredDigits.size() == 0) return;
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.yt);
        }
        enteredDigits.clear();
    }

    /**
     * Builds the six-colour palette, the presenter and the camera helper, and reads the first-run
     * flag and the saved palette index from preferences.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        //切换背景的颜色数组
        bgs = new int[]{ContextCompat.getColor(this, R.color.bg_theme_lightgreen),
                ContextCompat.getColor(this, R.color.bg_bgcolor2),
                ContextCompat.getColor(this, R.color.bg_bgcolor3),
                ContextCompat.getColor(this, R.color.bg_bgcolor4),
                ContextCompat.getColor(this, R.color.bg_bgcolor5),
                ContextCompat.getColor(this, R.color.bg_bgcolor6)};
        mPresenter = new NumberUnlockPresenter(this);
        intruderCamera = new IntruderCamera(this, null);
        //是否第一次进来
        boolean isFirst = SpUtils.getmInstance().getBoolean("Lock_set_security_first", true);
        //设置背景颜色下标
        color = SpUtils.getmInstance().getInt("Lock_bg_colors");
        // The skin button gets its image but is hidden; its handler from initView runs only if the
        // view is shown again.
        headBack.setImageResource(R.mipmap.pifu);//皮肤图片
        headBack.setVisibility(View.GONE);
        // The first-run flag defaults to true when it has never been stored, so on a fresh install
        // the forgot-password link stays hidden.
        if (isFirst) {
            headRightTitle.setVisibility(View.GONE);
        } else {
            headRightTitle.setVisibility(View.VISIBLE);
            headRightTitle.setText("忘记密码");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_self_un_lock;
    }

    @Override
    protected void initView() {
        //忘记密码
        headRightTitle.setOnClickListener(v -> {
            // Opens the password-reset screen.
            openActivity(ForgetPwdActivity.class);
        });

        //更换皮肤
        headBack.setOnClickListener(v -> {
            // The index wraps: with six colours, 5 becomes 6, which is greater than 5, so it goes
            // back to 0.
            color += 1;
            if (color > bgs.length - 1) color = 0;
            numselfLinear.setBackgroundColor(bgs[color]);//设置皮肤颜色
            // The new index is saved, so initData2 reads it on the next visit.
            SpUtils.getmInstance().putInt("Lock_bg_colors", color);//记录皮肤下标
        });
        //数字
        number_1.setOnClickListener(v -> clickNumber((TextView) v));
        // Each button passes itself, and clickNumber uses its trimmed label as the digit, so the
        // label text must be exactly the digit.
        number_2.setOnClickListener(v -> clickNumber((TextView) v));
        number_3.setOnClickListener(v -> clickNumber((TextView) v));
        number_4.setOnClickListener(v -> clickNumber((TextView) v));
        number_5.setOnClickListener(v -> clickNumber((TextView) v));
        number_6.setOnClickListener(v -> clickNumber((TextView) v));
        number_7.setOnClickListener(v -> clickNumber((TextView) v));
        number_8.setOnClickListener(v -> clickNumber((TextView) v));
        number_9.setOnClickListener(v -> clickNumber((TextView) v));
        number_10.setOnClickListener(v -> clickNumber((TextView) v));
        //删除
        selfunlockNumberDelete.setOnClickListener(v -> deleteNumber());
        //清空
        selfunlockNumberClear.setOnClickListener(v -> clearNumber());
    }


    /**
     * Loads the stored password and sets up the lists that every tap handler depends on.
     */
    @Override
    protected void initEvent() {
        //数字解锁的密码
        lockPwd = SpUtils.getmInstance().getString("numberlockpwd");
        enteredDigits = new ArrayList<>();
        // The dots are added in display order, so list index i is the dot for the (i+1)th entered
        // digit.
        pointList = new ArrayList<>(COUNT);
        pointList.add(numPoint1);
        pointList.add(numPoint2);
        pointList.add(numPoint3);
        pointList.add(numPoint4);
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.yt);//设置小点图片
        }
    }
    /*------------------------数字---------ButterKnife绑定------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @BindView fields through NumberSelfUnLockActivity_ViewBinding, which
        // looks them up from the window's decor view, so the layout must be set before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending dot reset from clearPassword so it cannot run on a destroyed screen.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The translucent status bar is applied again on every resume, not only once at creation.
        StatusBarUtil.setTranslucent(this);//  透明状态栏
    }

    @Override
    public void setNumberPointImageResource(List<String> enteredDigits) {
        // With two digits entered, dots 0 and 1 get R.mipmap.yo and dots 2 and 3 get R.mipmap.yt.
        int i = 0;
        for (ImageView imageView : pointList) {
            imageView.setImageResource(i < enteredDigits.size() ? R.mipmap.yo : R.mipmap.yt);
            i++;
        }
    }

    @Override
    public void unLockError(StringBuffer lockCount) {
        // The camera helper is told of the failure before all four dots are set to R.mipmap.ys and
        // the toast is shown.
        intruderCamera.wrongEntry();
        for (ImageView imageView : pointList) {
            imageView.setImageResource(R.mipmap.ys);
        }
        Toast.makeText(context, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void unLockSuccess() {
        // If releaseLockedPackage returns true, the screen stops here. Otherwise it opens
        // MainActivity and finishes, so Back does not return to the lock screen.
        intruderCamera.rightEntry();
        if (releaseLockedPackage()) {
            return;
        }
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void clearPassword() {
        // Waits 1000 ms so the error dots stay visible for a moment; it only resets the images and
        // leaves enteredDigits alone.
        mHandler.postDelayed(() -> {
            for (ImageView imageView : pointList) {
                imageView.setImageResource(R.mipmap.yt);
            }
        }, 1000);
    }

}

/*
 * Settings screen for the app's lock. It shows the stored lock type and lets the user change it,
 * and it opens the screens that edit the gesture, the number password or the security question. It
 * also links to the camouflage, about, agreement and policy pages. The lock type is kept in
 * SpUtils under "Lock_type" (0 gesture, 1 number, 2 time) and copied into the field type and the
 * txtLocktype label. A popup or dialog choice either stores the type at once or starts a setup
 * screen, whose result onActivityResult handles. initData2 reads the times and the VIP object that
 * onResume compares, and onResume also refreshes the member and login rows.
 */
package com.fensazo.wxsds.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.sds.IOUtis;
import com.fensazo.wxsds.sds.VIPDialog;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.UtilsNew;
import com.fensazo.wxsds.widget.DialogBoot;
import com.fensazo.wxsds.widget.DialogSettingVip;
import com.fensazo.wxsds.widget.DialogShowMember;

/**
 * purchase, purchaseAndToast, openActivity and context are inherited through BaseActivity.
 */
public class SettingActivity extends BaseActivity {


    /**
     * Request codes for startActivityForResult; SWITCH_UNLOCK is only matched in onActivityResult
     * and starts nothing in this class.
     */
    private static final int SWITCH_UNLOCK = 100;
    /**
     * GESTURE_CODE and NUMBER_CODE are both request codes and the values stored under Lock_type,
     * so they must stay 0 and 1 to match the labels chosen in initData2.
     */
    private static final int GESTURE_CODE = 0;
    private static final int NUMBER_CODE = 1;
    private static final int GESTURE_NUM = 101;
    private static final int UPDATE_QUESTION = 102;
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
    @BindView(R.id.setting_vip)
    TextView settingVip;
    @BindView(R.id.setting_wxicon)
    TextView settingWxicon;
    @BindView(R.id.setting_selficon)
    TextView settingSelficon;
    @BindView(R.id.setting_unlocktype)
    RelativeLayout settingUnlocktype;
    @BindView(R.id.setting_updatepwd)
    TextView settingUpdatepwd;
    @BindView(R.id.setting_updaquestion)
    TextView settingUpdaquestion;
    @BindView(R.id.setting_about)
    TextView settingAbout;
    @BindView(R.id.txt_locktype)
    TextView txtLocktype;
    @BindView(R.id.setting_jiesuo)
    TextView settingJiesuo;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.txt_viptype)
    TextView txtViptype;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.fenxiang)
    RelativeLayout fenxiang;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    /**
     * Cached lock type; reloaded before the popup opens and before the change-password switch, and
     * overwritten by the SWITCH_UNLOCK result extra.
     */
    private int type;
    @BindView(R.id.login_type)
    TextView loginType;
    @BindView(R.id.member_type)
    TextView memberType;
    private CommLockInfoManager commLockInfoManager;
    private PopupWindow mPopWindow;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.kefuqq)
    TextView kefuqq;
    @BindView(R.id.lianxikefu)
    RelativeLayout lianxikefu;

    /**
     * The four-argument showAsDropDown with a gravity, used below, was added to the platform in
     * API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showPopWindow() {
        // Dropping the old reference makes the null check further down always pass, so every call
        // inflates and configures a fresh popup.
        if (mPopWindow != null) {
            mPopWindow = null;
        }
        // Read once when the popup opens; the click handlers compare against this snapshot to
        // decide between relabelling and starting a setup screen.
        type = SpUtils.getmInstance().getInt("Lock_type");
        // 设置布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_main, null);
        //数字解锁方式
        contentView.findViewById(R.id.pop_numpwd).setOnClickListener(v -> {
            // Choosing the type already stored just rewrites it and the label; switching to it
            // starts number-password setup, and the label changes only when that screen returns
            // RESULT_OK.
            if (type == NUMBER_CODE) {
                SpUtils.getmInstance().putInt("Lock_type", NUMBER_CODE);
                txtLocktype.setText("数字解锁");
            } else {
                Intent intent = new Intent(SettingActivity.this, UpdateNumberPwdActivity.class);
                startActivityForResult(intent, NUMBER_CODE);
            }
            mPopWindow.dismiss();
        });
        //手势写法
        contentView.findViewById(R.id.pop_imgpwd).setOnClickListener(v -> {
            // Same rule as the number option: an already stored gesture type is just relabelled,
            // otherwise a new gesture must be created first.
            if (type == GESTURE_CODE) {
                SpUtils.getmInstance().putInt("Lock_type", GESTURE_CODE);
                txtLocktype.setText("手势密码");
            } else {
                Intent intent = new Intent(SettingActivity.this, CreateGestureActivity.class);
                startActivityForResult(intent, GESTURE_CODE);
            }
            mPopWindow.dismiss();
        });

        //时间解锁方式
        contentView.findViewById(R.id.pop_timepwd).setOnClickListener(v -> {
            // The time option needs no setup screen; DialogBoot's click callback stores the type.
            showTimeBoot();
            mPopWindow.dismiss();
        });

        // 创建PopupWindow对象
        if (mPopWindow == null) {
            // Width is half the display width minus 100 px, e.g. a 1080 px display gives 440 px;
            // height wraps the content.
            mPopWindow = new PopupWindow(contentView,
                    getWindowManager().getDefaultDisplay().getWidth() / 2 - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setAnimationStyle(R.style.showPopupAnimation);  //设置加载动画
            // Dims the whole activity window while the popup is up; the dismiss listener puts
            // alpha back to 1.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;//设置手机屏幕透明度
            getWindow().setAttributes(lp);
            mPopWindow.setOutsideTouchable(true);//设置PopupWindow可触摸弹出框外
            mPopWindow.setTouchable(true);
            mPopWindow.setFocusable(true);
            // A background drawable is needed for outside touches to dismiss the popup on older
            // platform versions. The drop-down below uses offsets of -8 and 8 px.
            mPopWindow.setBackgroundDrawable(new ColorDrawable());
            // 这里是位置显示方式,在解锁方式一栏下方
            mPopWindow.showAsDropDown(settingUnlocktype, -8, 8, Gravity.RIGHT);
            // 监听事件,popupwindow消失的时候自动回到不透明
            mPopWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
                mPopWindow.dismiss();
            });
        }
    }

    /**
     * 时间解锁密码
     */
    private void showTimeBoot() {
        // Nothing is stored until the dialog reports a click; then the lock type becomes 2 and the
        // camouflage type is reset to 0 as well as switched off.
        DialogBoot dialog = new DialogBoot(this);
        dialog.show();
        dialog.setOnClickListener(type -> {
            SpUtils.getmInstance().putInt("Lock_type", 2);
            txtLocktype.setText("时间密码");
            //选择时间密码 关闭伪装
            SpUtils.getmInstance().putBoolean("isopenCamouflage", false);
            SpUtils.getmInstance().putInt("camouflagetype", 0);
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        commLockInfoManager = new CommLockInfoManager(this);
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        headCenterTitle.setText("设置");
        headBack.setImageResource(R.mipmap.back);
        // A stored value other than 0, 1 or 2 leaves the label as the layout defines it.
        type = SpUtils.getmInstance().getInt("Lock_type");
        if (type == 0) {
            txtLocktype.setText("手势密码");
        }
        if (type == 1) {
            txtLocktype.setText("数字密码");
        }
        if (type == 2) {
            txtLocktype.setText("时间密码");
        }
        // dqsj is stamped with the current time only here, so onResume compares mfsj and tcsj
        // against the moment this ran, not the moment of each resume.
        mfsj = IOUtis.readMFsj();
        tcsj = IOUtis.readTZsj();
        dqsj = System.currentTimeMillis();
        // vip1 keeps its previous value when AppConstants.vip is null.
        Vip vip = AppConstants.vip;
        if (vip != null) {
            vip1 = vip;
        }
    }


    /**
     * Uses DialogSettingVip in place of the base dialog; the caller's listener runs first, and a
     * true type then starts purchase with the clicked position.
     */
    @Override
    protected void showVipDialog(boolean checkbox, String msg, DialogShowMember.onClickListener onClickListener, DialogShowMember.OnBackPress onBackPress) {
        DialogSettingVip dialogShowMember = new DialogSettingVip(context);
        dialogShowMember.show();
        dialogShowMember.setBackPress(onBackPress);
        if (checkbox) {
            dialogShowMember.initNotipCheckbox();
        }
        dialogShowMember.setOnClickListener((type, position) -> {
            if (onClickListener != null) {
                onClickListener.onClick(type, position);
            }
            if (type) {
                purchase(position);
            }
        });
        if (msg != null) dialogShowMember.setText(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Opens the code login screen whatever the login state, including when onResume has
        // labelled the button 注销.
        login.setOnClickListener(view -> {
            Intent intent = new Intent(this, CodeLoginActivity.class);
            startActivity(intent);
        });
        headBack.setOnClickListener(view -> finish());
        //修改密码
        settingUpdatepwd.setOnClickListener(view -> {
            // Only the gesture and number types have editors, so for the time type 2 or any other
            // value the tap does nothing. Their results come back as GESTURE_NUM or NUMBER_NUM,
            // which onActivityResult does not act on.
            type = SpUtils.getmInstance().getInt("Lock_type");
            switch (type) {
                case GESTURE_CODE:
                    Intent intent = new Intent(SettingActivity.this, UpdateGestureActivity.class);
                    startActivityForResult(intent, GESTURE_NUM);
                    break;
                case NUMBER_CODE:
                    Intent intent1 = new Intent(SettingActivity.this, UpdateNumberPwdActivity.class);
                    startActivityForResult(intent1, NUMBER_NUM);
                    break;
            }
        });

        //修改密保
        settingUpdaquestion.setOnClickListener(view -> startActivityForResult(new Intent(this, UpdateSecurityActivity.class),
                UPDATE_QUESTION));
        //解锁方式
        settingUnlocktype.setOnClickListener(v -> showPopWindow());

        //微信账号伪装用户
        settingWxicon.setOnClickListener(view -> openActivity(WxSeettingIconCamouflageActivity.class));

        //其他账号伪装
        settingSelficon.setOnClickListener(view -> openActivity(SelfIconCamouflageActivity.class));

        //VIP专享权益
        settingVip.setOnClickListener(view -> {
            VIPDialog vipDialog = new VIPDialog(context);
            vipDialog.show();
            // 选项 1 对应第一个商品, 选项 3 对应第二个商品
            vipDialog.setOnItemClickListener((v, option) -> {
                // rb_0 buys through purchase and rb_1 through purchaseAndToast. Option 1 maps
                // to the first goods and option 3 to the second; any other option buys nothing.
                // Option 3 needs getAllGds to hold at least two entries.
                switch (v.getId()) {
                    case R.id.rb_0: {
                        Gds gds;
                        if (option == 1) {
                            gds = DataSaveUtils.getInstance().getAllGds().get(0);
                        } else if (option == 3) {
                            gds = DataSaveUtils.getInstance().getAllGds().get(1);
                        } else {
                            break;
                        }
                        // Here purchase receives the goods id, while showVipDialog passes it a
                        // list position.
                        purchase(gds.getGid());
                        break;
                    }
                    case R.id.rb_1: {
                        Gds gds;
                        if (option == 1) {
                            gds = DataSaveUtils.getInstance().getAllGds().get(0);
                        } else if (option == 3) {
                            gds = DataSaveUtils.getInstance().getAllGds().get(1);
                        } else {
                            break;
                        }
                        purchaseAndToast(gds.getGid());
                        break;
                    }
                    default:
                        break;
                }
            });
        });


        //关于
        settingAbout.setOnClickListener(view -> openActivity(AboutActivity.class));

        //解锁伪装
        settingJiesuo.setOnClickListener(view -> openActivity(UnlockCamouflageActivity.class));

        //  用户协议
        yhxy.setOnClickListener(view -> {
            // Both agreement pages load bundled HTML from the assets folder through
            // BrowserActivity, which takes the url and title extras.
            Intent webbroad = new Intent(SettingActivity.this, BrowserActivity.class);
            webbroad.putExtra("url", "file:///android_asset/yhxy.html");
            webbroad.putExtra("title", "用户协议");
            startActivity(webbroad);
        });

        // 隐私政策
        yszc.setOnClickListener(view -> {
            Intent webbroad = new Intent(SettingActivity.this, BrowserActivity.class);
            webbroad.putExtra("url", "file:///android_asset/yszc.html");
            webbroad.putExtra("title", "隐私政策");
            startActivity(webbroad);
        });


    }


    @Override
    protected void initEvent() {
        // The share row becomes visible only when this switch is open and a share URL is set; an
        // exception while reading the URL is swallowed and leaves the row's visibility as the
        // layout defines it.
        if (UtilsNew.isOpenBySwt("S1490463")) {
            try {
                if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())) {
                    fenxiang.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // The listener is attached whether or not the row was shown, and it reads the share URL
        // again at tap time.
        fenxiang.setOnClickListener(view -> GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label changes only when the setup screen finished with RESULT_OK, so backing out
        // of it keeps the stored type's label.
        switch (requestCode) {
            case GESTURE_CODE://手势密码
                if (resultCode == RESULT_OK) txtLocktype.setText("手势密码");
                break;
            case NUMBER_CODE://数字密码
                if (resultCode == RESULT_OK) txtLocktype.setText("数字密码");
                break;
            // Falls through to default, which only breaks; the extra replaces the cached type but
            // does not store it or change the label.
            case SWITCH_UNLOCK:
                if (data != null) {
                    type = data.getExtras().getInt("type");
                }
            default:
                break;
        }
    }

    /**
     * VIP state copied from AppConstants.vip in initData2; onResume reads it only when dqsj is
     * past both stored times.
     */
    private Vip vip1;

    @Override
    protected void onResume() {
        super.onResume();
        // With dqsj 1000, mfsj 500 and tcsj 800 the row follows vip1.isIsout(); if either stored
        // time is later, e.g. mfsj 1500, the row reads 已开通 without looking at vip1.
        if (dqsj > mfsj && dqsj > tcsj) {
            if (!vip1.isIsout()) {
                txtViptype.setText("已开通");
                txtViptype.setTextColor(Color.parseColor("#259b23"));
            } else {
                txtViptype.setText("未开通");
                txtViptype.setTextColor(Color.parseColor("#989898"));
            }
        } else {
            txtViptype.setText("已开通");
            txtViptype.setTextColor(Color.parseColor("#259b23"));
        }
        // The member row reads DataSaveUtils' VIP data, not vip1, and shows its time after 会员:.
        if (DataSaveUtils.getInstance().isVip()) {
            memberType.setText("会员:" + DataSaveUtils.getInstance().getVip().getTime());
        } else {
            memberType.setText("未开通");
        }
        // Login state comes from the user_name flag; the stored phone number goes through
        // UtilsNew.phoneNumber, and an empty result falls back to 已登录.
        if (SpUtils.getInstance().getBoolean("user_name")) {
            String phone_number = SpUtils.getInstance().getString("phone_number");
            String name = UtilsNew.phoneNumber(phone_number);
            if (TextUtils.isEmpty(name)) {
                loginType.setText("已登录");
            } else {
                loginType.setText(name);
            }
            login.setText("注销");
        } else {
            loginType.setText("未登录");
            login.setText("立即登录");
        }

    }
}

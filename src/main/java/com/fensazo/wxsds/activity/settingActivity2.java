/*
 * Drives the lock's settings screen. It reads and writes preferences through SpUtils, chiefly the
 * unlock type under "Lock_type" (0, 1 or 2) and the capture count under "inputnumtakephoto", and
 * shows them in text labels. initData2 and onResume fill the labels from the stored values.
 * initView and initEvent attach click handlers that open other screens, pop-up menus, dialogs or
 * purchases. Picking an unlock type either stores it at once, when it already matches, or starts a
 * setup screen whose RESULT_OK reply in onActivityResult updates the label. The two pop-up methods
 * share the mPopWindow field and dim the activity window until their pop-up is dismissed.
 */
package com.fensazo.wxsds.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.sds.VIPDialog;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.UtilsNew;
import com.fensazo.wxsds.widget.DialogBoot;
import com.fensazo.wxsds.widget.DialogSettingVip;
import com.fensazo.wxsds.widget.DialogShowMember;

public class settingActivity2 extends BaseActivity {
    /**
     * 设置手势
     */
    private static final int GESTURE_CODE = 0;
    /**
     * Unlock type 1, also used as the request code when the pop-up starts the number setup screen.
     */
    private static final int NUMBER_CODE = 1;
    /**
     * Request code handled in onActivityResult, where the returned "type" extra is copied into the
     * type field.
     */
    private static final int SWITCH_UNLOCK = 100;
    /**
     * 修改手势
     */
    private static final int GESTURE_NUM = 101;
    /**
     * These request codes differ from GESTURE_CODE and NUMBER_CODE, so results from the change and
     * question screens never touch txtLocktype.
     */
    private static final int UPDATE_QUESTION = 102;
    private static final int NUMBER_NUM = 103;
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
    LinearLayout settingUnlocktype;
    @BindView(R.id.setting_updatepwd)
    LinearLayout settingUpdatepwd;
    @BindView(R.id.setting_updaquestion)
    LinearLayout settingUpdaquestion;
    @BindView(R.id.setting_about)
    LinearLayout settingAbout;
    @BindView(R.id.txt_locktype)
    TextView txtLocktype;
    @BindView(R.id.setting_jiesuo)
    TextView settingJiesuo;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.txt_viptype)
    TextView txtViptype;
    @BindView(R.id.ll_yanshishezhi)
    LinearLayout ll_yanshishezhi;
    @BindView(R.id.ruqinzhuapai)
    LinearLayout ruqinzhuapai;
    @BindView(R.id.ruqincishu)
    TextView ruqincishu;
    @BindView(R.id.fankui)
    LinearLayout fankui;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.setting_fenxiang)
    LinearLayout setting_fenxiang;
    @BindView(R.id.zhuxiao)
    LinearLayout zhuxiao;
    /**
     * Last unlock type read from "Lock_type" or from a SWITCH_UNLOCK result; it is read again
     * before each use in the pop-up and the change-password handler.
     */
    private int type;
    @BindView(R.id.yanshi_time)
    TextView yanshi_time;
    private CommLockInfoManager commLockInfoManager;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    private String val2 = "http://downloads.example/down/app.apk";
    /**
     * Shared by showPopWindow and showPopWindow2. The menu click lambdas read this field when
     * clicked, so they dismiss whichever pop-up it holds at that moment.
     */
    private PopupWindow mPopWindow;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showPopWindow() {
        //定义弹窗对象
        if (mPopWindow != null) {
            // Dropping the old reference makes the null check below pass on every call, so each
            // call builds and shows a new window with new listeners.
            mPopWindow = null;
        }
        // Read fresh so the menu compares each choice against the stored type, not against a stale
        // field value.
        type = SpUtils.getmInstance().getInt("Lock_type");
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_main, null);
        // If numbers are already the stored type, this rewrites 1 and relabels. Otherwise it
        // starts the number setup screen, and the label changes only when that screen returns
        // RESULT_OK under request code NUMBER_CODE.
        contentView.findViewById(R.id.pop_numpwd).setOnClickListener(view -> {
            if (type==NUMBER_CODE){
                SpUtils.getmInstance().putInt("Lock_type", NUMBER_CODE);//解锁类型 ，0表示手势，1表示数字
                txtLocktype.setText("数字解锁");
            }else{
                Intent intent1 = new Intent(this, UpdateNumberPwdActivity.class);
                startActivityForResult(intent1, NUMBER_CODE);
            }
            mPopWindow.dismiss();
        });
        // Same rule for gestures: a stored 0 is kept directly, while any other type goes through
        // CreateGestureActivity first.
        contentView.findViewById(R.id.pop_imgpwd).setOnClickListener(view -> {
            if (type==GESTURE_CODE){
                SpUtils.getmInstance().putInt("Lock_type", GESTURE_CODE);//解锁类型 ，0表示手势，1表示数字
                txtLocktype.setText("手势密码");
            }else {
                Intent intent1 = new Intent(this, CreateGestureActivity.class);
                startActivityForResult(intent1, GESTURE_CODE);
            }
            mPopWindow.dismiss();
        });
        // The time option opens the DialogBoot dialog, and the pop-up closes at once, before the
        // dialog is answered.
        contentView.findViewById(R.id.pop_timepwd).setOnClickListener(view -> {
            showTimeBoot();
            mPopWindow.dismiss();
        });

        if (mPopWindow == null) {

            // The width is half the screen width less 100 px, so a 1080 px wide screen gives 440
            // px; the height fits the content.
            mPopWindow = new PopupWindow(contentView,
                    getWindowManager().getDefaultDisplay().getWidth() / 2 - 100, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Dims the whole activity window to 40% opacity while the pop-up is up; the dismiss
            // listener below sets it back to 1.
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            //设置屏幕透明度
            lp.alpha = 0.4f;

            getWindow().setAttributes(lp);
            //设置点击外部消失
            mPopWindow.setOutsideTouchable(true);
            //设置可点击
            mPopWindow.setTouchable(true);
            //设置聚焦
            mPopWindow.setFocusable(true);

            // The showAsDropDown overload that takes a gravity needs API 19, which the
            // @TargetApi(KITKAT) mark covers. The menu sits under the unlock-type row, offset 8 px
            // left and 8 px down.
            mPopWindow.setAnimationStyle(R.style.showPopupAnimation);
            mPopWindow.setBackgroundDrawable(new ColorDrawable());
            //进行弹出
            mPopWindow.showAsDropDown(settingUnlocktype, -8, 8, Gravity.RIGHT);

            // Runs however the pop-up closes, whether through a menu item or a touch outside, so
            // the window alpha is restored in each case.
            mPopWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
                mPopWindow.dismiss();
            });
        }
    }

    /**
     * 初始化popwindow
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void showPopWindow2() {
        if (mPopWindow != null) {
            mPopWindow = null;
        }
        // Each choice stores a capture count from 0 to 3 under "inputnumtakephoto" and sets a word
        // label. onResume later shows the same value as a digit plus 次, so 2 becomes "2次".
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_takephoto, null);
        //点击切换
        contentView.findViewById(R.id.pop_notake).setOnClickListener(view -> {
            SpUtils.getmInstance().putInt("inputnumtakephoto", 0);//需要拍摄的次数"0"不抓拍 "1":一次 "2"：两次 "3"：三次
            mPopWindow.dismiss();
            ruqincishu.setText("不抓拍");
        });
        contentView.findViewById(R.id.pop_once).setOnClickListener(view -> {
            SpUtils.getmInstance().putInt("inputnumtakephoto", 1);//需要拍摄的次数"0"不抓拍 "1":一次 "2"：两次 "3"：三次
            mPopWindow.dismiss();
            ruqincishu.setText("一次");
        });
        contentView.findViewById(R.id.pop_twice).setOnClickListener(view -> {
            SpUtils.getmInstance().putInt("inputnumtakephoto", 2);//需要拍摄的次数"0"不抓拍 "1":一次 "2"：两次 "3"：三次
            mPopWindow.dismiss();
            ruqincishu.setText("二次");
        });

        contentView.findViewById(R.id.pop_three).setOnClickListener(view -> {
            SpUtils.getmInstance().putInt("inputnumtakephoto", 3);//需要拍摄的次数"0"不抓拍 "1":一次 "2"：两次 "3"：三次
            mPopWindow.dismiss();
            ruqincishu.setText("三次");
        });

        if (mPopWindow == null) {

            // Built the same way as in showPopWindow, but anchored under the ruqincishu label.
            mPopWindow = new PopupWindow(contentView,
                    getWindowManager().getDefaultDisplay().getWidth() / 2 - 100, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);

            //设置点击外部消失
            mPopWindow.setOutsideTouchable(true);
            //设置可点击
            mPopWindow.setTouchable(true);
            //设置聚焦
            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.showPopupAnimation);
            //设置透明背景
            mPopWindow.setBackgroundDrawable(new ColorDrawable());
            //进行弹出
            mPopWindow.showAsDropDown(ruqincishu, -8, 8, Gravity.RIGHT);
            mPopWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
                mPopWindow.dismiss();
            });
        }
    }

    private void showTimeBoot() {
        final DialogBoot dialogBoot = new DialogBoot(this);
        dialogBoot.show();
        // Any click the dialog reports, whatever its position, switches the stored unlock type to
        // 2. It also turns camouflage off by writing false to "isopenCamouflage" and 0 to
        // "camouflagetype".
        dialogBoot.setOnClickListener(new DialogBoot.onClickListener() {
            @Override
            public void onClick(int position) {
                SpUtils.getmInstance().putInt("Lock_type", 2);
                txtLocktype.setText("时间密码");

                SpUtils.getmInstance().putBoolean("isopenCamouflage", false);
                SpUtils.getmInstance().putInt("camouflagetype", 0);
            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        commLockInfoManager = new CommLockInfoManager(this);
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        headCenterTitle.setText("设置");
        // The right header image gets a background and a click handler but stays GONE here, so the
        // handler matters only if something makes the view visible.
        headRightImg.setVisibility(View.GONE);
        headRightImg.setBackgroundResource(R.mipmap.vip);
        headRightImg.setOnClickListener(view -> {
            startActivity(new Intent(this, HYZXActivity.class));
        });
        headBack.setImageResource(R.mipmap.back);
        //根据当前解锁类型显示文字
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

        // The share entry starts hidden. It is shown only when the switch check passes and the
        // saved update data has a non-empty share URL, and any exception while reading that URL
        // keeps it hidden.
        setting_fenxiang.setVisibility(View.GONE);
        if (UtilsNew.isOpenBySwt("S1810461")) {
            try {
                if(!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())){
                    setting_fenxiang.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
               e.getMessage();
            }
        }

    }

    @Override
    protected void showVipDialog(boolean isCheckBox, String orderId, final DialogShowMember.onClickListener listener, DialogShowMember.OnBackPress onBackPress) {
        // Unlike the base dialog, this uses DialogSettingVip. The caller's back-press and click
        // listeners are wired in, and the checkbox appears only when isCheckBox is true.
        final DialogSettingVip dialogSettingVip = new DialogSettingVip(context);
        dialogSettingVip.show();
        dialogSettingVip.setBackPress(onBackPress);
        if (isCheckBox) {
            dialogSettingVip.initNotipCheckbox();
        }
        // The caller's listener hears the click first. Only on confirm does the activity call
        // purchase, passing the dialog's position value as the argument.
        dialogSettingVip.setOnClickListener((isConfirm, position) -> {
            if (listener != null) {
                listener.onClick(isConfirm, position);
            }
            if (isConfirm) {
                purchase(position);
            }
        });

        // A null orderId leaves the dialog's text as it is.
        if (orderId != null) {
            dialogSettingVip.setText(orderId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting2;
    }

    @Override
    protected void initView() {
        headBack.setOnClickListener(view -> finish());
        // Only types 1 and 0 open a change screen; with time unlock (2) or any other value, the
        // click does nothing.
        settingUpdatepwd.setOnClickListener(view -> {
            Intent intent1;
            type = SpUtils.getmInstance().getInt("Lock_type");
            switch (type) {
                case NUMBER_CODE://数字密码
                    intent1 = new Intent(this, UpdateNumberPwdActivity.class);
                    startActivityForResult(intent1, NUMBER_NUM);
                    break;
                case GESTURE_CODE://手势密码
                    intent1 = new Intent(this, UpdateGestureActivity.class);
                    startActivityForResult(intent1, GESTURE_NUM);
                    break;

            }

        });
        settingUpdaquestion.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, UpdateSecurityActivity.class);
            startActivityForResult(intent1, UPDATE_QUESTION);
        });
        settingUnlocktype.setOnClickListener(view -> {
            showPopWindow();
        });
        settingWxicon.setOnClickListener(view -> openActivity(WxSeettingIconCamouflageActivity.class));
        settingSelficon.setOnClickListener(view -> openActivity(SelfIconCamouflageActivity.class));
        settingVip.setOnClickListener(view -> {
            final VIPDialog vipDialog = new VIPDialog(context);
            vipDialog.show();
            vipDialog.setOnItemClickListener((clicked, position) -> {
                switch (clicked.getId()) {
                    case R.id.rb_0:
                        int id;
                        // Only positions 1 and 3 buy anything: 1 takes the gid of the first goods
                        // entry and 3 the second, so position 3 needs at least two entries. Any
                        // other position returns without a purchase.
                        switch (position) {
                            case 1:
                                id = DataSaveUtils.getInstance().getAllGds().get(0).getGid();
                                break;
                            case 3:
                                id = DataSaveUtils.getInstance().getAllGds().get(1).getGid();
                                break;
                            default:
                                return;
                        }
                        purchase(id);
                        break;
                    case R.id.rb_1:
                        // Same position mapping as above, but the purchase goes through
                        // purchaseAndToast.
                        switch (position) {
                            case 1:
                                id = DataSaveUtils.getInstance().getAllGds().get(0).getGid();
                                break;
                            case 3:
                                id = DataSaveUtils.getInstance().getAllGds().get(1).getGid();
                                break;
                            default:
                                return;
                        }
                        purchaseAndToast(id);
                        break;
                }

            });
        });
        settingAbout.setOnClickListener(view -> {
            openActivity(AboutActivity.class);
        });
        settingJiesuo.setOnClickListener(view -> openActivity(UnlockCamouflageActivity.class));
        yhxy.setOnClickListener(view -> {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("url", MainActivity.URL_USER_POLICY);
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
        yszc.setOnClickListener(view -> {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("url", MainActivity.URL_POLICY);
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        });
        zhuxiao.setOnClickListener(view -> {
            // A non-empty stored phone number counts as logged in, and clearing it while setting
            // "user_name" false logs out. An empty number only shows a toast.
            String phone = SpUtils.getInstance().getString("phone_number");
            if (!TextUtils.isEmpty(phone)) {
                SpUtils.getInstance().putBoolean("user_name", false);
                SpUtils.getInstance().putString("phone_number", "");
                ToastUtils.showLongToast("退出登录成功");
            } else {
                Toast.makeText(context,"用户未登录",Toast.LENGTH_SHORT).show();
            }

        });
        // This view is looked up directly instead of through a bound field, and it opens
        // LogoutActivity.
        findViewById(R.id.zhuxiao_account).setOnClickListener(view -> startActivity(new Intent(this, LogoutActivity.class)));
    }

    @Override
    protected void initEvent() {
        // Reads the share URL again when clicked; the entry is visible only when initData2 found
        // that URL non-empty.
        setting_fenxiang.setOnClickListener(view -> {
            //正常分享
            GTShareUtils.shareText(this,"",DataSaveUtils.getInstance().getUpdate().getShare_url());
        });
        ll_yanshishezhi.setOnClickListener(view -> {
            startActivity(new Intent(this, YanShiActivity.class));
        });
        fankui.setOnClickListener(view -> startActivity(new Intent(this, SuggestListActivity.class)));
        ruqinzhuapai.setOnClickListener(view -> {

            // When camera permission is held, the callback sets the "cantanlephoto" flag and opens
            // the capture-count pop-up; 110 is the request code passed with the permission check.
            PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                    SpUtils.getmInstance().putBoolean("cantanlephoto",true);
                    showPopWindow2();
                }
            });
        });

    }

    /**
     * The gesture and number labels change only when those screens return RESULT_OK.
     * GESTURE_NUM, NUMBER_NUM and UPDATE_QUESTION get no handling here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SWITCH_UNLOCK:
                if (data != null) {
                    // Only the type field changes here; txtLocktype keeps its text.
                    type = data.getExtras().getInt("type");
                }
                break;
            case GESTURE_CODE://手势设置
                if (resultCode == RESULT_OK) txtLocktype.setText("手势密码");
                break;
            case NUMBER_CODE://数字密码
                if (resultCode == RESULT_OK) txtLocktype.setText("数字密码");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the views up in the window's decor view, so it finds them only once a layout
        // has been set on the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that values written while another screen was in front
        // appear here; for example, a stored 5 under "mytimeprogress" reads "5秒".
        int progress = SpUtils.getmInstance().getInt("mytimeprogress");
        yanshi_time.setText(progress + "秒");
        // A count of 0, which is also the default when nothing is stored, reads "不抓拍"; 3 reads
        // "3次".
        int inputnumtakephoto = SpUtils.getmInstance().getInt("inputnumtakephoto",0);
        if (inputnumtakephoto==0){
            ruqincishu.setText("不抓拍");
        }else {
            ruqincishu.setText(inputnumtakephoto+"次");
        }

    }
}

/*
 * Main settings screen of an app lock that guards the one package held in packageName, storing its
 * choices in SpUtils preferences and switching the lock through CommLockInfoManager. Setup runs
 * across initData2, initView and initEvent, and initEvent's listeners use the manager that
 * initData2 creates, so initData2 must run first. Lock type, delay band, protection switch and
 * error count are all read back from preferences on start, and the seek bar and time switch both
 * write "DelayTime". Several dialogs send the user to system or vendor settings screens, and their
 * results come back through onActivityResult. Depending on membership, LockService is started or a
 * membership prompt is shown, and FloatService is started once overlay and background-launch
 * checks pass.
 */
package com.fensazo.wxsds.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.application.MyApplication;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.dialog.GTDownloadApkDialog;
import com.fensazo.wxsds.dialog.TiShiDialog;
import com.fensazo.wxsds.floatView.FloatService;
import com.fensazo.wxsds.sds.IOUtis;
import com.fensazo.wxsds.sds.VIPDialog;
import com.fensazo.wxsds.sds.download.DownloadApk;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.BackGroundManagerUtils;
import com.fensazo.wxsds.utils.BackgroundLaunchHelper;
import com.fensazo.wxsds.utils.JudgeVipUtils;
import com.fensazo.wxsds.utils.MobileInfoUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.widget.DialogBoot;
import com.fensazo.wxsds.widget.DialogPermissionBoot;
import com.fensazo.wxsds.widget.WhiteDialogBoot;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {
    public static String URL_POLICY = "https://docs.example/sc/scwxs/privacy_policy.html";
    public static String URL_USER_POLICY = "https://docs.example/sc/scwxs/user_agreemen.html";
    /**
     * NUMBER_CODE and GESTURE_CODE serve both as the values stored under "Lock_type" and as the
     * request codes for the setup screens. The time lock is stored as 2, which has no constant.
     */
    private static final int NUMBER_CODE = 1;
    private static final int GESTURE_CODE = 0;
    /**
     * onActivityResult reads a "type" extra only for this request code.
     */
    private static final int SWITCH_UNLOCK = 100;
    private static final int GESTURE_NUM = 101;
    private static final int NUMBER_NUM = 103;
    private static final int UPDATE_QUESTION = 102;
    @BindView(R.id.setting_vip)
    TextView settingVip;
    @BindView(R.id.setting_selficon)
    TextView settingSelficon;
    @BindView(R.id.setting_updaquestion)
    TextView settingUpdaquestion;
    @BindView(R.id.setting_updatepwd)
    TextView settingUpdatepwd;
    @BindView(R.id.setting_unlocktype)
    RelativeLayout settingUnlocktype;
    @BindView(R.id.setting_jiesuo)
    TextView settingJiesuo;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.txt_locktype)
    TextView txtLocktype;
    @BindView(R.id.txt_viptype)
    TextView txtViptype;
    @BindView(R.id.head_right_img)
    TextView headRightImg;
    @BindView(R.id.kaiqiweixinbaohu)
    TextView kaiqiweixinbaohu;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.txt_takephoto)
    TextView txtTakephoto;
    @BindView(R.id.txt_privte)
    TextView txtPrivte;
    @BindView(R.id.txt_errorNum)
    TextView txtErrorNum;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.rv_takephoto)
    RelativeLayout rvTakephoto;
    @BindView(R.id.swicth_privte_trun_on)
    SwitchCompat swicthPrivteTrunOn;
    @BindView(R.id.time_progress)
    IndicatorSeekBar timeProgress;
    @BindView(R.id.time_15s)
    TextView time15s;
    @BindView(R.id.time_30s)
    TextView time30s;
    @BindView(R.id.time_60s)
    TextView time60s;
    @BindView(R.id.swicth_time_trun_on)
    SwitchCompat swicthTimeTrunOn;
    @BindView(R.id.wx_icon)
    ImageView wxIcon;
    @BindView(R.id.txt_wx)
    TextView txtWx;
    @BindView(R.id.main_album)
    RelativeLayout mainAlbum;
    @BindView(R.id.rv_setTime)
    RelativeLayout rvSetTime;
    @BindView(R.id.lv_setTime)
    LinearLayout lvSetTime;
    @BindView(R.id.time_10s)
    TextView time10s;
    @BindView(R.id.time_5s)
    TextView time5s;
    @BindView(R.id.wzbh)
    LinearLayout wzbh;
    @BindView(R.id.hyzx)
    LinearLayout hyzx;

    @BindView(R.id.zpxc)
    LinearLayout zpxc;
    @BindView(R.id.sz)
    LinearLayout sz;
    /**
     * Holds the unlock-type popup; showPopWindow dismisses it and builds a new one on each call.
     */
    private PopupWindow mPopWindow;
    /**
     * Read from "inputnumtakephoto" in initEvent. Only 0 to 3 have labels; any other value leaves
     * the label as laid out.
     */
    private int inputErrorNum = 0;
    /**
     * Time of the last back press that showed the exit toast, used by onKeyDown's two-second
     * window.
     */
    private long exitTime = 0;
    /**
     * Copy of the stored "Lock_type". It is refreshed in initData2 and showPopWindow, and by a
     * SWITCH_UNLOCK result.
     */
    private int type;
    private CommLockInfoManager mLockInfoManager;
    private List<Ads> mList;
    /**
     * Filled by getBannerData with the image and link of each matching ad, paired by index.
     */
    private List<String> images, links = new ArrayList<>();
    /**
     * The single package that the protection switch and the protection button lock or unlock.
     */
    private String packageName = "com.tencent.mm";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Maps the seek bar position to a stored "DelayTime" and highlights one of five labels. Each
     * band holds its lower bound, so every position from 0 to 59 picks one.
     */
    private IndicatorSeekBar.OnSeekBarChangeListener delayBands;

    /**
     * Installs the band listener and keeps it in delayBands, so the time switch can replay it
     * later. initView calls this before adding that switch's listener.
     */
    private void seekBarEventHandle() {
        timeProgress.setOnSeekChangeListener(delayBands = new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar indicatorSeekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Saved before the range checks, so initEvent restores the thumb position.
                SpUtils.getmInstance().putInt("mytimeprogress", progress);
                // Bands are half-open. For example, progress 14 stays in the first band and stores
                // 50, while 15 moves to the second band and stores 100.
                if (progress >= 0 && progress < 15) {
                    time5s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 50);
                } else if (progress >= 15 && progress < 20) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 100);
                } else if (progress >= 20 && progress < 32) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 150);
                } else if (progress >= 32 && progress < 45) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.colorGreen));
                    time60s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    SpUtils.getmInstance().putInt("DelayTime", 300);
                } else if (progress >= 45 && progress < 60) {
                    time5s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time10s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time15s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time30s.setTextColor(getResources().getColor(R.color.bg_dialog_text));
                    time60s.setTextColor(getResources().getColor(R.color.colorGreen));
                    SpUtils.getmInstance().putInt("DelayTime", 600);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    // 确保开机广播接收器处于启用状态
    private void enableBootReceiver() {
        // The component is named by a fixed package and class string. Any state other than
        // ENABLED, including the default state, leads to an explicit enable. DONT_KILL_APP keeps
        // the running process alive while the change is made.
        PackageManager pm = getPackageManager();
        ComponentName cn = new ComponentName("com.lock.wxs.sc", "com.fensazo.wxsds.receiver.BootBroadcastReceiver");
        int state = pm.getComponentEnabledSetting(cn);
        boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;//是否启用
        if (!enabled) {
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Reads the ads in AppConstants.updateBean and keeps only those whose pos equals "4P02". With
     * a null or empty ad list, images ends up empty.
     */
    private void getBannerData() {
        images = new ArrayList<String>();
        if (AppConstants.updateBean.getAds() != null && AppConstants.updateBean.getAds().size() > 0) {
            mList = AppConstants.updateBean.getAds();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    Ads bannerData = mList.get(i);
                    if (bannerData.getPos().equals("4P02")) {
                        images.add(bannerData.getImg());
                        links.add(bannerData.getLink());
                    }
                }
            }

        }
    }

    // 显示一个dialog提醒用户开启后台弹出页面等权限
    private static void showAllowBgStartActivity(@NonNull final Context context) {
        // Static and given a plain Context, so the settings intent carries FLAG_ACTIVITY_NEW_TASK
        // in case that context is not an activity. Only choice 1 opens this app's details page.
        DialogPermissionBoot mDialog = new DialogPermissionBoot(context);
        mDialog.show();
        mDialog.setTitle("为了保证功能的正常使用，请在本应用【设置->授权管理】页中允许【后台弹出页面】、【悬浮窗】、【锁屏显示】等权限");
        mDialog.setOnClickListener(which -> {
            if (which == 1) {//设置
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        });
    }

    private void showBackGroundSet() {
        // Both choices clear "need_set_background", so cancelling also counts as having answered.
        WhiteDialogBoot mDialog = new WhiteDialogBoot(this);
        mDialog.show();
        mDialog.setTextTip("为了保证应用锁加锁服务的正常使用，请将本应用加入清理白名单");
        mDialog.setOnClickListener(which -> {
            switch (which) {
                case 0:// 取消
                    SpUtils.getInstance().putBoolean("need_set_background", false);
                    break;
                case 1:// 设置
                    SpUtils.getInstance().putBoolean("need_set_background", false);
                    Intent intent = BackGroundManagerUtils.jumpStartInterface(context);
                    // enableBootReceiver() runs only when a settings screen was found for this device.
                    if (intent != null) {
                        startActivityForResult(intent, 333);
                        enableBootReceiver();
                    }
                    break;
            }
        });
    }

    /**
     * Choice 0 goes straight to showNewMemberMind. Choice 1 opens an autostart screen under
     * request 222, and onActivityResult then reports the receiver state and calls
     * showNewMemberMind.
     */
    private void showBoot() {
        DialogPermissionBoot mDialog = new DialogPermissionBoot(this);
        mDialog.show();
        mDialog.setOnClickListener(which -> {
            switch (which) {
                case 0:
                    showNewMemberMind();
                    break;
                case 1:
                    // If building or starting the vendor intent throws, including on a null
                    // result, the catch falls back to this app's details page.
                    try {
                        Intent intent = MobileInfoUtils.jumpStartInterface(context);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 222);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        // GINGERBREAD is the release right after FROYO, so these two branches
                        // between them cover every SDK level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 222);
                    }
                    // Runs on both the vendor path and the fallback path.
                    enableBootReceiver();
                    break;
            }
        });
    }

    /**
     * Membership counts if either check passes. Members get "app_lock_state" set to true and
     * LockService started. Everyone else gets the tip dialog, and any item in it opens
     * HYZXActivity.
     */
    private void showNewMemberMind() {
        if (DataSaveUtils.getInstance().isVip() || JudgeVipUtils.JudgeVip()) {
            SpUtils.getmInstance().putBoolean("app_lock_state", true);
            startService(new Intent(this, LockService.class));
        } else {
            TiShiDialog tipDialog = new TiShiDialog(this);
            tipDialog.show();
            tipDialog.setOnItemClickListener((view, which) -> startActivity(new Intent(MainActivity.this, HYZXActivity.class)));
        }
    }

    /**
     * 展示PopWindow
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void showPopWindow() {
        // The last popup is closed and let go; a new one is built below.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mPopWindow != null) {
            mPopWindow = null;
        }
        type = SpUtils.getmInstance().getInt("Lock_type");
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_main, null);
        View pop_numpwd = inflate.findViewById(R.id.pop_numpwd);
        View pop_imgpwd = inflate.findViewById(R.id.pop_imgpwd);
        View pop_timepwd = inflate.findViewById(R.id.pop_timepwd);
        pop_numpwd.setOnClickListener(v -> {//数字密码页面
            if (type == NUMBER_CODE) {
                SpUtils.getmInstance().putInt("Lock_type", NUMBER_CODE);
                txtLocktype.setText("数字解锁");
            } else {
                startActivityForResult(new Intent(this, UpdateNumberPwdActivity.class), NUMBER_CODE);
            }
            mPopWindow.dismiss();
        });
        pop_imgpwd.setOnClickListener(v -> {//手势密码页面
            if (type == GESTURE_CODE) {
                SpUtils.getmInstance().putInt("Lock_type", GESTURE_CODE);
                txtLocktype.setText("手势密码");
            } else {
                startActivityForResult(new Intent(this, CreateGestureActivity.class), GESTURE_CODE);
            }
            mPopWindow.dismiss();
        });
        pop_timepwd.setOnClickListener(v -> {//时间密码
            showTimeBoot();
            mPopWindow.dismiss();
        });

        if (mPopWindow == null) {
            // The width is half the display width minus 100 px; for example, a 1080 px wide
            // display gives 440 px. The whole activity window drops to alpha 0.4 until the dismiss
            // listener restores 1.0.
            mPopWindow = new PopupWindow(inflate, getWindowManager().getDefaultDisplay().getWidth() / 2 - 100, WindowManager.LayoutParams.WRAP_CONTENT);
            //调暗窗口
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
            //设置点击外部可以dismiss
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setTouchable(true);
            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.showPopupAnimation);
            //设置背景为空
            mPopWindow.setBackgroundDrawable(new ColorDrawable());
            //设置位置
            mPopWindow.showAsDropDown(settingUnlocktype, -8, 8, Gravity.RIGHT);
            //关闭时恢复屏幕透明度
            mPopWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1.0f;
                getWindow().setAttributes(lp1);
                mPopWindow.dismiss();
            });
        }
    }

    //时间密码dialog
    private void showTimeBoot() {
        DialogBoot mDialog = new DialogBoot(this);
        mDialog.show();
        mDialog.setOnClickListener(which -> {
            // 0 is 取消 and keeps the stored type; only 确定 (1) switches to the time code.
            if (which != 1) return;
            SpUtils.getmInstance().putInt("Lock_type", 2);
            txtLocktype.setText("时间密码");
            // Storing the time lock also turns camouflage off. In this class, these two camouflage
            // keys are written only here.
            SpUtils.getmInstance().putBoolean("isopenCamouflage", false);
            SpUtils.getmInstance().putInt("camouflagetype", 0);
        });
    }

    // 启动悬浮窗服务
    private void startAndroidQFakingCall() {
        // From O on, the service is started with startForegroundService, where a plain
        // startService from the background can be refused. The "show" extra is the action the
        // service receives.
        Intent intent = new Intent(this, FloatService.class);
        intent.putExtra("action", "show");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    // 已有悬浮窗权限时启动悬浮窗服务
    private void startFakeCall() {
        // Does nothing below O_MR1 or without overlay permission; no permission request is made
        // from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (Settings.canDrawOverlays(this)) {
                startAndroidQFakingCall();
            }
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Created here and used later by the listeners in initView and initEvent.
        mLockInfoManager = new CommLockInfoManager(this);
        mfsj = IOUtis.readMFsj();
        tcsj = IOUtis.readTZsj();
        dqsj = System.currentTimeMillis();
        // Both branches call showNewMemberMind, which repeats the membership check itself. Only
        // the header icon differs, and that icon is hidden right after.
        if (DataSaveUtils.getInstance().isVip() || JudgeVipUtils.JudgeVip()) {
            headBack.setImageResource(R.mipmap.huiyuan);
            showNewMemberMind();
        } else {
            showNewMemberMind();
            headBack.setImageResource(R.mipmap.wuhuiyuan);
        }
        headBack.setVisibility(View.GONE);
        //locktype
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
        //打开boot
        if (MobileInfoUtils.hasAutostartScreen()) {
            // The autostart guide is shown only where hasAutostartScreen(), and only while
            // bootReceiverState() is not 1.
            if (MobileInfoUtils.bootReceiverState(this) != 1) {
                showBoot();
            }
        }
        checkBgStartActivityPermission();
    }

    @Override
    protected void initView() {
        seekBarEventHandle();//进度条
        headRightImg.setOnClickListener(v -> {
            //跳转登录
            Intent intent = new Intent(MainActivity.this, CodeLoginActivity.class);
            startActivity(intent);
        });
        swicthPrivteTrunOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (MobileInfoUtils.hasAutostartScreen()) {
                    if (MobileInfoUtils.bootReceiverState(this) != 1) {
                        showBackGroundSet();
                    }
                }
                // Locks the package and stores the switch state under the same key that initEvent
                // reads and that the protection button writes.
                mLockInfoManager.setLockCommApplication(packageName);
                SpUtils.getmInstance().putBoolean("swithbuttonisturnoroff", isChecked);
                txtPrivte.setText("隐私保护已开启");
            } else {
                mLockInfoManager.setUnLockCommApplication(packageName);
                txtPrivte.setText("隐私保护已关闭");
                SpUtils.getmInstance().putBoolean("swithbuttonisturnoroff", isChecked);
            }
        });
        swicthTimeTrunOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.getmInstance().putBoolean("timeprogress", isChecked);
            // Turning the timer off forces DelayTime to 0; turning it back on stores the delay of
            // the bar's band again.
            if (!isChecked) {
                SpUtils.getmInstance().putInt("DelayTime", 0);
            } else {
                // Replays the band listener with the bar's current position, so DelayTime is set
                // again without moving the thumb. For example, a bar at 40 stores 300.
                delayBands.onProgressChanged(timeProgress, timeProgress.getProgress(), timeProgress.getProgress(), false);
            }
        });
        rvTakephoto.setOnClickListener(v -> {
            // Request code 110 is the one onRequestPermissionsResult handles. With the camera
            // already allowed, "cantanlephoto" is set and the unlock-type popup opens.
            PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 110, new PermissionUtils.PermissionRequestSuccessCallBack() {
                @Override
                public void onHasPermission() {
                    Log.e("TAG", "onHasPermission");
                    SpUtils.getmInstance().putBoolean("cantanlephoto", true);
                    showPopWindow();
                }
            });
        });
        mainAlbum.setOnClickListener(v -> openActivity(ShowPhotoActivity.class));
        settingUpdatepwd.setOnClickListener(v -> {
            // Only the number and gesture types open an edit screen. With the time lock (2), the
            // click does nothing. The type stored now decides, as the popup may have switched it.
            switch (SpUtils.getmInstance().getInt("Lock_type")) {
                case NUMBER_CODE:
                    startActivityForResult(new Intent(this, UpdateNumberPwdActivity.class), NUMBER_NUM);
                    break;
                case GESTURE_CODE:
                    startActivityForResult(new Intent(this, UpdateGestureActivity.class), GESTURE_NUM);
                    break;
            }
        });
        //修改问题答案
        settingUpdaquestion.setOnClickListener(v -> startActivityForResult(new Intent(this, UpdateSecurityActivity.class), UPDATE_QUESTION));
        //解锁方式
        settingUnlocktype.setOnClickListener(v -> {
            showPopWindow();
        });
        //自定义图标
        settingSelficon.setOnClickListener(v -> {
            openActivity(SelfIconCamouflageActivity.class);
        });
        settingVip.setOnClickListener(v -> {
            VIPDialog mPayDialog = new VIPDialog(context);
            mPayDialog.show();
            // rb_0 calls purchase and rb_1 calls purchaseAndToast. Choice 1 uses the first goods
            // entry and choice 3 the second, so choice 3 needs at least two entries in getAllGds.
            mPayDialog.setOnItemClickListener((view, which) -> {
                switch (view.getId()) {
                    case R.id.rb_0:
                        switch (which) {
                            case 1:
                                purchase(DataSaveUtils.getInstance().getAllGds().get(0).getGid());
                                break;
                            case 3:
                                purchase(DataSaveUtils.getInstance().getAllGds().get(1).getGid());
                                break;
                        }
                        break;
                    case R.id.rb_1:
                        switch (which) {
                            case 1:
                                purchaseAndToast(DataSaveUtils.getInstance().getAllGds().get(0).getGid());
                                break;
                            case 3:
                                purchaseAndToast(DataSaveUtils.getInstance().getAllGds().get(1).getGid());
                                break;
                        }
                        break;
                }
            });
        });
        settingJiesuo.setOnClickListener(v -> {
            openActivity(UnlockCamouflageActivity.class);
        });
    }

    /**
     * Acts only from O_MR1 on. For the two device types named in the string checks, the
     * background-launch permission is read through BackgroundLaunchHelper, and the permission
     * dialog is shown when it is missing. All other devices go straight to startFakeCall.
     */
    public void checkBgStartActivityPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            //小米手机判断是否有后台弹出页面权限
            if ("xiaomi".equalsIgnoreCase(com.gtdev5.geetolsdk.mylibrary.util.MobileInfoUtils.getMobileType())) {
                boolean appOpAllowed = BackgroundLaunchHelper.canBackgroundStart(this);
                if (appOpAllowed) {
                    startFakeCall();
                } else {
                    showAllowBgStartActivity(this);
                }
                //vivo手机判断是否有后台弹出页面权限
            } else if ("vivo".equalsIgnoreCase(com.gtdev5.geetolsdk.mylibrary.util.MobileInfoUtils.getMobileType())) {
                boolean isAllow = BackgroundLaunchHelper.getvivoBgStartActivityPermissionStatus(this);
                if (isAllow) {
                    startFakeCall();
                } else {
                    showAllowBgStartActivity(this);
                }
            } else {
                startFakeCall();
            }
        }
    }

    public void checkNews() {
        // Shows the download dialog only when the HTTP response succeeded and the bean reports a
        // new version. Errors and failures are dropped without any message.
        HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, GetNewBean getNewBean) {
                if (response.isSuccessful()) {
                    if (getNewBean.isHasnew()) {
                        new GTDownloadApkDialog(MainActivity.this, getNewBean, "com.lock.wxs.sc.fileprovider").show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

    }

    @Override
    protected void initEvent() {
        // Relies on mLockInfoManager from initData2. The seek bar position is restored from
        // "mytimeprogress", which the band listener saves on each change.
        checkNews();
        getBannerData();
        requestDrawOverLays();
        int mytimeprogress = SpUtils.getmInstance().getInt("mytimeprogress");
        timeProgress.setProgress(mytimeprogress);
        //隐私保护
        boolean swithbuttonisturnoroff = SpUtils.getmInstance().getBoolean("swithbuttonisturnoroff", true);
        if (swithbuttonisturnoroff) {
            swicthPrivteTrunOn.setChecked(true);
            kaiqiweixinbaohu.setText("保护已开启");
            txtPrivte.setText("隐私保护已开启");
            mLockInfoManager.setLockCommApplication(packageName);
            checkBgStartActivityPermission();
        } else {
            swicthPrivteTrunOn.setChecked(false);
            kaiqiweixinbaohu.setText("开启微信保护");
            txtPrivte.setText("隐私保护已关闭");
            mLockInfoManager.setUnLockCommApplication(packageName);
        }
        //时间
        boolean timeprogress = SpUtils.getmInstance().getBoolean("timeprogress");
        // setChecked calls the switch listener from initView only when the state actually changes.
        // The write below keeps DelayTime at 0 when the switch was already off.
        swicthTimeTrunOn.setChecked(timeprogress);
        if (!timeprogress) {
            SpUtils.getmInstance().putInt("DelayTime", 0);
        }
        //错误次数
        inputErrorNum = SpUtils.getmInstance().getInt("inputnumtakephoto");
        if (inputErrorNum == 0) {
            txtErrorNum.setText("不拍照");
        } else if (inputErrorNum == 1) {
            txtErrorNum.setText("一次");
        } else if (inputErrorNum == 2) {
            txtErrorNum.setText("二次");
        } else if (inputErrorNum == 3) {
            txtErrorNum.setText("三次");
        }
        wzbh.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, WZBHActivity.class);
            startActivity(intent);
        });
        //会员中心
        hyzx.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, HYZXActivity.class);
            startActivity(intent);
        });
        //照片相册
        zpxc.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, ShowPhotoActivity.class);
            startActivity(intent);
        });
        //设置
        sz.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, settingActivity2.class);
            startActivity(intent);
        });
        //微信保护
        kaiqiweixinbaohu.setOnClickListener(v -> {
            // The button's own label serves as its state: only the exact text 开启微信保护 means off.
            // Turning protection on may also show the whitelist dialog, as the privacy switch
            // does.
            if (kaiqiweixinbaohu.getText().equals("开启微信保护")) {
                mLockInfoManager.setLockCommApplication(packageName);
                SpUtils.getmInstance().putBoolean("swithbuttonisturnoroff", true);
                kaiqiweixinbaohu.setText("保护已开启");
                if (MobileInfoUtils.hasAutostartScreen()) {
                    if (MobileInfoUtils.bootReceiverState(this) != 1) {
                        showBackGroundSet();
                    }
                }
            } else {
                mLockInfoManager.setUnLockCommApplication(packageName);
                kaiqiweixinbaohu.setText("开启微信保护");
                SpUtils.getmInstance().putBoolean("swithbuttonisturnoroff", false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored here; the receiver's enabled state is read directly from
        // PackageManager and reported in a toast.
        if (requestCode == 222) {
            PackageManager pm = getPackageManager();
            ComponentName cn = new ComponentName("com.lock.wxs.sc", "com.fensazo.wxsds.receiver.BootBroadcastReceiver");
            int state = pm.getComponentEnabledSetting(cn);
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;//是否启用
            ToastUtils.showShortToast(enabled ? "获取权限" : "没有获取");
            showNewMemberMind();
        }

        // The label changes only when the setup screen finished with RESULT_OK, so backing out
        // of it keeps the stored type's label.
        switch (requestCode) {
            case GESTURE_CODE:
                if (resultCode == RESULT_OK) txtLocktype.setText("手势密码");
                break;
            case NUMBER_CODE:
                if (resultCode == RESULT_OK) txtLocktype.setText("数字密码");
                break;
            case SWITCH_UNLOCK:
                if (data != null) {
                    // Updates only the type field; neither the stored preference nor the label
                    // changes.
                    type = data.getExtras().getInt("type");
                }
                break;
        }

        if (requestCode == 1212) {
            // Returning under this request code runs the background-launch check again, so a
            // permission granted in that screen takes effect.
            checkBgStartActivityPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
        // The "user_name" flag marks a login. A stored phone number longer than six characters is
        // cut to six plus "..", so "12345678" shows as "123456..", while shorter numbers show in
        // full.
        if (SpUtils.getInstance().getBoolean("user_name")) {
            String phone_number = SpUtils.getInstance().getString("phone_number");
            String str_phone = "";
            if (!TextUtils.isEmpty(phone_number)) {
                if (phone_number.length() >= 6) {
                    str_phone = phone_number.substring(0, 6) + "..";
                } else {
                    str_phone = phone_number;
                }
                headRightImg.setText(str_phone);
            } else {
                headRightImg.setText("已登录");
            }
        } else {
            headRightImg.setText("登录/注册");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered by the DownloadApk flow.
        DownloadApk.unregisterBroadcast(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows the toast and records the time. A second press within 2000 ms
        // clears all activities and finishes. Since exitTime starts at 0, the first press after
        // launch always shows the toast. For example, presses at 0 ms and 1500 ms exit, while a
        // second press at 2500 ms only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showLongToast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.clearAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant repeats the click path. A plain denial shows a toast and asks again right away.
        // A denial with "don't ask again" opens the app settings instead.
        if (requestCode == 110) {
            PermissionUtils.onRequestPermissionResult(this, Manifest.permission.CAMERA, grantResults, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    SpUtils.getmInstance().putBoolean("cantanlephoto", true);
                    showPopWindow();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.showShortToast("授权后才能使用该功能");
                    PermissionUtils.requestPermission(MainActivity.this, Manifest.permission.CAMERA, 110);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    Log.e("TAG", "onUserHasAlreadyTurnedDownAndDontAsk");
                    PermissionUtils.toAppSetting(MainActivity.this);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

/*
 * Base for every screen. onCreate registers the activity with MyApplication, sets the layout,
 * binds the views and runs initData2, initView and initEvent in that order, so subclasses can use
 * bound fields from the first step. It also holds the shared purchase flow: an order number kept
 * in a static field is rechecked on every resume of any screen until it is paid. Unlock screens
 * and disguises use its helpers to let a stopped package open or to move on to the real unlock
 * screen.
 */
package com.fensazo.wxsds.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.fensazo.wxsds.activity.CrashActivity;
import com.fensazo.wxsds.activity.FingerPrintSettingShowActivity;
import com.fensazo.wxsds.application.MyApplication;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.JudgeVipUtils;
import com.fensazo.wxsds.utils.SpUtils;
import com.fensazo.wxsds.utils.ToastUtils;
import com.fensazo.wxsds.widget.DialogShowMember;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import butterknife.ButterKnife;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseActivity extends AppCompatActivity {
    /** Pay ways of an order: 1 WeChat, 2 Alipay. */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;
    /** An order sent to payment whose state is asked again when the user comes back. */
    private static String pendingOrder;
    /**
     * The activity itself, used to build the dialog in showVipDialog.
     */
    protected Context context;
    /** Trial end, plan end and now, in milliseconds (sds.IOUtis). */
    protected long mfsj, tcsj, dqsj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MyApplication.addActivity(this);
        setContentView(getLayoutId());
        // Binding comes after setContentView and before initData2, since the @BindView fields
        // exist only once the layout is set and subclasses read them in their setup steps.
        ButterKnife.bind(this);
        initData2(savedInstanceState);
        initView();
        initEvent();
        // A non-member whom the lock service stops is offered membership, and may choose not to
        // be reminded (novip_stilltip), which the service reads. A disguise doesn't give it away.
        if (getIntent().hasExtra(AppConstants.LOCK_PACKAGE_NAME)
                && !(this instanceof CrashActivity || this instanceof FingerPrintSettingShowActivity)
                && !(DataSaveUtils.getInstance().isVip() || JudgeVipUtils.JudgeVip())) {
            // With null listeners, a confirm here goes straight to purchase with the dialog's
            // chosen goods.
            showVipDialog(true, "开通会员后即可一直使用微信锁保护微信", null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps MyApplication's list to live activities, so clearAllActivity finishes only those.
        MyApplication.removeActivity(this);
    }

    protected abstract int getLayoutId();

    /**
     * A disguise's hidden way on: opens the unlock screen of the stored Lock_type for the package
     * the lock service stopped and closes the disguise. A preview (no package) stays as it is.
     */
    protected boolean openUnlockScreen() {
        String packageName = getIntent().getStringExtra(AppConstants.LOCK_PACKAGE_NAME);
        // No package means the disguise was opened as a preview; returning false lets a long-press
        // listener leave the press unhandled.
        if (packageName == null) {
            return false;
        }
        // The package name is passed on so the unlock screen's releaseLockedPackage knows which
        // package to let through.
        startActivity(new Intent(this, LockService.unlockScreen(SpUtils.getmInstance().getInt("Lock_type")))
                .putExtra(AppConstants.LOCK_PACKAGE_NAME, packageName));
        finish();
        return true;
    }

    protected abstract void initData2(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initEvent();

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume of any screen asks again, without toasts, while an order is pending, until
        // a check succeeds.
        if (pendingOrder != null) {
            checkOrder(pendingOrder, false);
        }
    }

    /** Buys the goods through Alipay. */
    public void purchase(int gid) {
        pay(gid, PAY_ALIPAY);
    }

    /** Buys the goods through WeChat pay, telling the user first. */
    public void purchaseAndToast(int gid) {
        ToastUtils.showShortToast("正在前往微信支付");
        pay(gid, PAY_WECHAT);
    }

    private void pay(int gid, int payway) {
        // Errors are shown to the user, since the order was just requested.
        HttpUtils.getInstance().postOrder(gid, payway, new OrderCallback(true) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean != null && bean.isIssucc()) {
                    pendingOrder = bean.getCode();
                    // Asked once right away with messages; later checks come from onResume without
                    // them.
                    checkOrder(pendingOrder, true);
                } else {
                    ToastUtils.showShortToast(bean == null ? "下单失败" : bean.getMsg());
                }
            }
        });
    }

    /**
     * Asks the order's state; a paid order ends and brings the new member state. An unpaid one is
     * told only when tell is set (right after ordering, not on every return to a screen).
     */
    private void checkOrder(String orderNo, boolean tell) {
        HttpUtils.getInstance().postOrderState(orderNo, new OrderCallback(tell) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean == null || !bean.isIssucc()) {
                    if (tell) {
                        ToastUtils.showShortToast(bean == null ? "支付失败" : bean.getMsg());
                    }
                    return;
                }
                // Cleared before the member data is fetched, so later resumes stop asking even if
                // that fetch fails.
                pendingOrder = null;
                HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, UpdateBean updateBean) {
                        // Updates the same static member state that SplashActiviy fills at launch.
                        AppConstants.updateBean = updateBean;
                        AppConstants.vip = updateBean.getVip();
                        ToastUtils.showShortToast("支付成功，已开通会员");
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                    }
                });
            }
        });
    }

    /**
     * Shares the silent start and the optional failure toasts between ordering and order checks;
     * subclasses supply only onSuccess.
     */
    private abstract static class OrderCallback extends BaseCallback<ResultBean> {
        private final boolean tell;

        OrderCallback(boolean tell) {
            this.tell = tell;
        }

        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
            if (tell) {
                ToastUtils.showShortToast("网络连接失败");
            }
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            if (tell) {
                ToastUtils.showShortToast("支付失败");
            }
        }
    }

    /**
     * The member dialog: a confirm buys the picked goods. The settings screens show their own.
     */
    protected void showVipDialog(boolean checkbox, String msg, DialogShowMember.onClickListener onClickListener,
                                 DialogShowMember.OnBackPress onBackPress) {
        DialogShowMember dialog = new DialogShowMember(context);
        dialog.show();
        dialog.setBackPress(onBackPress);
        if (checkbox) {
            dialog.initNotipCheckbox();
        }
        // The caller's listener runs first; a confirm then always starts an Alipay purchase of the
        // picked goods id.
        dialog.setOnClickListener((confirm, gid) -> {
            if (onClickListener != null) {
                onClickListener.onClick(confirm, gid);
            }
            if (confirm) {
                purchase(gid);
            }
        });
        // Without a message the dialog keeps its own text.
        if (msg != null) {
            dialog.setText(msg);
        }
    }

    /**
     * On an unlock screen that the lock service started for a package: lets that package open
     * (until the service locks it again) and goes back to it. False on a screen not started so.
     */
    protected boolean releaseLockedPackage() {
        String packageName = getIntent().getStringExtra(AppConstants.LOCK_PACKAGE_NAME);
        // An empty name counts as missing, just as null does.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        new CommLockInfoManager(this).unLockCommApplication(packageName);
        // Stored before finishing, so the value is in place when the package returns to the front.
        SpUtils.getmInstance().putString(AppConstants.LOCK_LAST_LOAD_PKG_NAME, packageName);
        // Finishing, rather than opening anything, uncovers the package that the lock service had
        // covered.
        finish();
        return true;
    }

    /** Asks for the overlay permission; the answer comes back to onActivityResult as 1212. */
    protected void requestDrawOverLays() {
        // Below Android 6, or with the permission already granted, nothing starts and no result
        // comes back to 1212.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1212);
        }
    }
}

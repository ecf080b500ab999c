/*
 * On launch, shows the user agreement unless the SDK's agreement flag is already set. start then
 * fills the lock table once, registers with the server and, on success, fetches update data. Every
 * failure and error branch still calls route, so the screen always moves on whatever the network
 * does. route picks the lock-type selection on the first run, or the stored type's unlock screen
 * otherwise, and closes the splash.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.db.CommLockInfoManager;
import com.fensazo.wxsds.dialog.ServiceAgreementDialog;
import com.fensazo.wxsds.sds.IOUtis;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The launcher. On the first run the user agrees to the terms, the lock table is filled and the
 * server data fetched, then the lock type is chosen; later runs go through the app's own unlock
 * screen of the stored Lock_type.
 */
public class SplashActiviy extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // This flag lives in the SDK's own SpUtils, a different store from the app's SpUtils used
        // for the lock flags below.
        if (com.gtdev5.geetolsdk.mylibrary.util.SpUtils.getInstance().getBoolean("is_confirm_user_agreement")) {
            start();
            return;
        }
        ServiceAgreementDialog agreementDialog = new ServiceAgreementDialog(this);
        agreementDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.sa_agree) {
                start();
            } else {
                // Any other button in the dialog closes the launcher screen without starting
                // anything.
                finish();
            }
        });
        agreementDialog.showServiceAgreementDialog(this);
    }

    private void start() {
        IOUtis.outMFSJ(this);
        // The flag is written only after the table is built without an exception, so a failed
        // build is retried on the next launch.
        if (!SpUtils.getmInstance().getBoolean(AppConstants.LOCK_IS_INIT_DB)) {
            // Matches every activity that shows in the launcher, giving the list of apps the lock
            // table is built from.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            try {
                new CommLockInfoManager(this).instanceCommLockInfoTable(getPackageManager().queryIntentActivities(launcher, 0));
                SpUtils.getmInstance().putBoolean(AppConstants.LOCK_IS_INIT_DB, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                route();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Update data is asked for only after registration succeeds; a failed registration
                // routes straight on without it.
                update();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                route();
            }
        });
    }

    private void update() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                route();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                // Stored in static fields for other screens; on failure they keep whatever they
                // held before.
                AppConstants.updateBean = updateBean;
                AppConstants.vip = updateBean.getVip();
                route();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                route();
            }
        });
    }

    /** The lock type's setup on the first run, its unlock screen later. */
    private void route() {
        // Defaults to true, so a fresh install with no stored flag is treated as the first run.
        if (SpUtils.getmInstance().getBoolean(AppConstants.LOCK_IS_FIRST_LOCK, true)) {
            openActivity(IndexSelectTyoeActivity.class);
        } else {
            // Any type without a screen of its own gets the number screen.
            Class<?> screen = LockService.unlockScreen(SpUtils.getmInstance().getInt(AppConstants.LOCK_TYPE));
            openActivity(screen != null ? screen : NumberSelfUnLockActivity.class);
        }
        // Finished in every branch, so Back from the next screen does not return to the splash.
        finish();
    }
}

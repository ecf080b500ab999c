/*
 * Fills its layout from the GetNewBean in initViews: the version name and the log text. Cancel
 * only dismisses. Update passes the download URL and authority to DownloadApk, which carries on
 * after the dialog is gone.
 */
package com.fensazo.wxsds.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.sds.download.DownloadApk;
import com.fensazo.wxsds.widget.BaseDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;

/**
 * Tells of a new version and its log; updating downloads it and opens the installer through the
 * FileProvider of the given authority.
 */
public class GTDownloadApkDialog extends BaseDialog {
    private final GetNewBean bean;
    private final String authority;
    /** The activity that opened the dialog: the download's receiver is registered on it, as it unregisters. */
    private final Context activity;

    public GTDownloadApkDialog(Context context, GetNewBean bean, String authority) {
        super(context);
        activity = context;
        this.bean = bean;
        // The authority must match a FileProvider declared for the app, or
        // FileProvider.getUriForFile throws when the finished download is installed.
        this.authority = authority;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gt_dialog_download;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.gt_download_version)).setText("发现新版本 v" + bean.getVername());
        ((TextView) findViewById(R.id.gt_download_log)).setText(bean.getLog());
        findViewById(R.id.gt_download_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.gt_download_update).setOnClickListener(v -> {
            // Started before dismiss, and on the activity, so the download and its receiver keep
            // going after the dialog closes.
            DownloadApk.downloadApk(activity, bean.getDownurl(), authority);
            dismiss();
        });
    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 0.9f;
    }
}

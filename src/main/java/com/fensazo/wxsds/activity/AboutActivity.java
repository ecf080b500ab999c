/*
 * Builds the About screen: the installed version name, links to help, feedback and a contact chat,
 * and an in-app update. Check update posts to the server. If a newer build exists, the download
 * dialog asks the user, and a yes calls download. download puts a SeekBar in a dialog, registers
 * ChangeSeekBar for the isDownloading broadcast, and starts the StartUpdate service with the link.
 * ChangeSeekBar mirrors each progress broadcast. At 100 or a negative value it unregisters itself,
 * stops the service, closes the dialog and, on success, opens the package installer on the
 * received path. loadAPK and bean are set in initEvent and must be set before a click handler
 * reads them.
 */
package com.fensazo.wxsds.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.constans.AppConstants;
import com.fensazo.wxsds.sds.StartUpdate;
import com.fensazo.wxsds.sds.download.DownloadApk;
import com.fensazo.wxsds.widget.DialogDownLoadAPK;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.rv_icon)
    RelativeLayout rvIcon;
    @BindView(R.id.lv_help)
    LinearLayout lvHelp;
    @BindView(R.id.lv_feedback)
    LinearLayout lvFeedback;
    @BindView(R.id.lv_checkUpdate)
    LinearLayout lvCheckUpdate;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.txt_conract)
    TextView txtConract;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_titles)
    TextView headTitles;
    /**
     * Update prompt created once in initEvent; each successful check sets a fresh click listener
     * on it before showing it.
     */
    private DialogDownLoadAPK loadAPK;
    private Intent intent;
    /**
     * App settings read from DataSaveUtils in initEvent; the help row reads its hpurl.
     */
    private UpdateBean bean;
    private int versionCode1;
    /**
     * The progress dialog and its bar are fields because ChangeSeekBar updates and closes them
     * after download has returned.
     */
    private AlertDialog alertDialog;
    private SeekBar seekBar;

    /**
     * 获取当前本地apk的版本
     */
    private String getVersionName() {
        // Stays null if the package lookup throws, so the label then reads "vnull".
        String version = null;
        //获取packagemanager的实例
        PackageManager packageManager = getApplicationContext().getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText(getResources().getString(R.string.setting_guanyu));
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        headBack.setOnClickListener(view -> finish());
        lvHelp.setOnClickListener(view -> {
            Intent intent = new Intent(AboutActivity.this, HelpActivity.class);
            // The help screen receives the URL under the key helpurl.
            intent.putExtra("helpurl", bean.getHpurl());
            startActivity(intent);
        });

        lvFeedback.setOnClickListener(view -> {
            openActivity(SuggestListActivity.class);
        });
        lvCheckUpdate.setOnClickListener(view -> {
            checkNews();
        });
    }

    /** Asks the server for a newer version: it is offered for download, else About says it has the latest. */
    public void checkNews() {
        HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, GetNewBean getNewBean) {
                // Both the HTTP status and the hasnew flag must hold; any other successful
                // response shows the latest-version toast.
                if (response.isSuccessful() && getNewBean.isHasnew()) {
                    // The listener is set on every check so it captures this response's download
                    // URL; download runs only when the user agrees.
                    loadAPK.setOnClickListener(isDownLoad -> {
                        if (isDownLoad) {
                            download(getNewBean.getDownurl());
                        }
                    });
                    loadAPK.show();
                } else {
                    ToastUtils.showShortToast("当前已是最新版本~");
                }
            }

            // Errors and failures are silent: the user gets neither a toast nor a dialog.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }

    /** About's own download: ChangeSeekBar moves the bar in the dialog from StartUpdate's progress. */
    private void download(String url) {
        seekBar = new SeekBar(this);
        // The dialog is not cancellable, so it closes only through ChangeSeekBar's dismiss when
        // the download ends or fails.
        alertDialog = new AlertDialog.Builder(this).setTitle("正在下载").setView(seekBar).setCancelable(false).show();
        changeSeekBar = new ChangeSeekBar();
        // The receiver is registered before the service starts, so the first progress broadcast
        // has a listener.
        registerReceiver(changeSeekBar, new IntentFilter("isDownloading"));
        startService(new Intent(this, StartUpdate.class).putExtra("Link", url));
    }

    private ChangeSeekBar changeSeekBar;


    @Override
    protected void initEvent() {

        versionCode.setText("v" + getVersionName());
        // Created here once and reused by every checkNews call.
        loadAPK = new DialogDownLoadAPK(AboutActivity.this);
        bean = DataSaveUtils.getInstance().getUpdate();
        AppConstants.updateBean.getContract();
        // Opens the chat URI in whichever app handles it. If none does, startActivity throws and
        // the catch shows a toast instead.
        txtConract.setOnClickListener(view -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001")));//uin是发送过去的qq号码

            } catch (Exception e) {
                Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * File path from the latest progress broadcast; the installer is pointed at it when total
     * reaches 100.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadApk.unregisterBroadcast(AboutActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //内容布局是否填充状态栏。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
    }

    /**
     * Inner and non-static so it can reach seekBar, path and alertDialog; it is registered only
     * while a download runs.
     */
    public class ChangeSeekBar extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //当广播是我们想要接收的广播时做的事
            if (intent.getAction().equals("isDownloading")) {
                // total arrives as a string and is parsed as a double, then truncated, so "42.7"
                // becomes 42; with max 100 it reads as a percent.
                int total = (int) Double.parseDouble(intent.getStringExtra("total"));
                path = intent.getStringExtra("path");
                seekBar.setMax(100);
                seekBar.setProgress(total);
                // -1: the download failed; the bar goes as at the end, and nothing is installed.
                if (total == 100 || total < 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e("路径path——————————————", path);
                    // The receiver unregisters itself first, so any later broadcast cannot touch
                    // the dismissed dialog.
                    unregisterReceiver(this);
                    Intent intent1 = new Intent(AboutActivity.this, StartUpdate.class);
                    stopService(intent1);
                    alertDialog.dismiss();
                    if (total < 0) {
                        ToastUtils.showShortToast("下载失败");
                        return;
                    }


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());


                        // The provider authority is BuildConfig.APPLICATION_ID followed by
                        // .fileprovider.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // From Android 7 the installer reads the file through the FileProvider.
                        i.setDataAndType(FileProvider.getUriForFile(AboutActivity.this, "com.lock.wxs.sc.fileprovider", new File(path)), "application/vnd.android.package-archive");
                        // Without this grant the installer cannot open the content URI.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        AboutActivity.this.context.startActivity(i);

                    } else {
                        //运行安装的Activity
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Before Android 7 the installer is handed a plain file URI built from the
                        // path.
                        i.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                        AboutActivity.this.context.startActivity(i);
                    }
                }

            }
        }

    }

}

/*
 * Displays a help web page whose address arrives in the "helpurl" intent extra, inside a WebView
 * wrapped by a pull-to-refresh layout. The WebView is set up for JavaScript, zoom and cache-first
 * loading. Its client keeps link navigation inside the view, and when a page finishes it hides the
 * progress bar and ends the refresh. Pulling down reloads the page, and the back key steps through
 * the WebView's history before leaving the activity.
 */
package com.fensazo.wxsds.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class HelpActivity extends BaseActivity {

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
    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.prv_refresh)
    PullToRefreshLayout prvRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * Called from initEvent before any URL is loaded, so the settings and client apply to the
     * first page.
     */
    private void initWebView() {
        WebSettings webSettings = wvHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Cached content is used whenever it is present, even if expired, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setBuiltInZoomControls(true);//设置启动缩放
        webSettings.setJavaScriptEnabled(true);//启用js
        wvHelp.setWebViewClient(new WebViewClient() {
            // Loading here and returning true keeps every link navigation inside wvHelp.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                wvHelp.loadUrl(url);
                return true;
            }

            // Newer variant of the hook: shows the progress bar, then defers to the default, which
            // forwards the URL to the String variant above, so the page still loads in this view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Runs once a page is done. It hides the progress bar and tells the pull-to-refresh
            // layout that any reload it started has completed.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                prvRefresh.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });

    }

    private void loadUrl(String url) {
        wvHelp.loadUrl(url);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText("帮助");
        headRelative.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hlep;
    }

    @Override
    protected void initView() {
        headBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initEvent() {
        //初始化webView
        initWebView();
        //初始化刷新布局
        prvRefresh.setCanLoadMore(false);
        // Only pull-down refresh is used; loading more is disabled just above, so loadMore stays
        // empty.
        prvRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The refresh state ends through onPageFinished, which calls finishRefresh.
                wvHelp.reload();
            }

            @Override
            public void loadMore() {

            }
        });

        //加载页面
        String extra = getIntent().getStringExtra("helpurl");
        // An absent or empty extra shows a toast and leaves the WebView blank, and no page load is
        // attempted.
        if (TextUtils.isEmpty(extra)) {
            ToastUtils.showShortToast("无效地址");
        } else {
            wvHelp.loadUrl(extra);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only on its first page does the key close the
        // activity.
        if (wvHelp.canGoBack()) {
            wvHelp.goBack();//返回上个页面
        } else {
            super.onBackPressed();//退出WebView
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}

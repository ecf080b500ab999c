/*
 * Displays a web page in a WebView: initData2 reads the "title" and "url" intent extras, fills the
 * header, configures the WebView and loads the URL. A WebViewClient keeps http and https
 * navigation inside the view and hands other schemes to the system. WebChromeClientProgress feeds
 * load progress into the bar and hides it at 100. Back presses walk the WebView history first and
 * close the screen only when there is none.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.base.BaseActivity;

/**
 * Shows the page named by the "url" extra, with the "title" extra in the header, and keeps web
 * links the user follows inside this WebView.
 */
public class BrowserActivity extends BaseActivity {

    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleText;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @Override
    protected void initData2(Bundle savedInstanceState) {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorGreen));

        // Binding must run before any bound view below is used, or those fields are still null.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        tvTitleText.setText(title);
        ivTitleLeft.setOnClickListener(v -> {
            finish();
        });

        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets each value be
        // passed straight to the bar.
        progressBar.setMax(100);
        wvHelp.getSettings().setUseWideViewPort(true);
        wvHelp.getSettings().setJavaScriptEnabled(true);

//设置不支持缩放
        wvHelp.getSettings().setSupportZoom(false);
//设置默认缩放方式尺寸是far
        wvHelp.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        wvHelp.loadUrl(url);
        wvHelp.setWebChromeClient(new WebChromeClientProgress());
        wvHelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay inside this WebView; a dial, mail or app link goes to the app for it.
                if (!url.startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Loading here and returning true makes this view handle the navigation, and each
                // such load gets a fresh progress client.
                view.loadUrl(url);
                view.setWebChromeClient(new WebChromeClientProgress());
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browcer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Mirrors page load progress into the bar. Once a load reaches 100 the bar is set GONE, and
     * nothing in this class makes it visible again, so later loads update a hidden bar.
     */
    private class WebChromeClientProgress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The binding's unbind sets this field to null, so a callback arriving after that is
            // dropped instead of throwing.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited in the WebView before leaving the activity.
        if (wvHelp.canGoBack()) {
            wvHelp.goBack();
            return;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while WebView history remains, so the key reaches onBackPressed
        // only when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvHelp.canGoBack()) {
            wvHelp.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

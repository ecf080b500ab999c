/*
 * A launch activity that immediately asks StartWXMannager to start the app with package
 * com.tencent.mm, then finishes itself so it is removed right away.
 */
package com.fensazo.wxsds.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.manager.StartWXMannager;

public class WXStartTransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxstart_transparent);

        StartWXMannager.startWX(WXStartTransparentActivity.this, "com.tencent.mm");
        WXStartTransparentActivity.this.finish();
    }
}

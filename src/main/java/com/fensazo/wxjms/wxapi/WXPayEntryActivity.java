/*
 * Shows the wxpay entry layout. Reads the wxid from the shared update bean's Config only when the
 * Config is non-null and the wxid is non-empty. Later intents replace the current one, so
 * getIntent returns the newest.
 */
package com.fensazo.wxjms.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.beans.Config;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.constans.AppConstants;

public  class WXPayEntryActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        Config config = AppConstants.updateBean.getConfig();
        if (config!=null&&!TextUtils.isEmpty(config.getWxid())){
            int length = config.getWxid().length();
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first launch intent after this
        // activity is reused.
        setIntent(intent);
    }

}

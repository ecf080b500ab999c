package com.fensazo.wxsds.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fensazo.wxsds.application.MyApplication;
import com.fensazo.wxsds.service.LockService;
import com.fensazo.wxsds.utils.ServiceUtil;

public class StartReceiver extends BroadcastReceiver {

    private boolean isServiceRunning;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //判断服务是否开启
            isServiceRunning = ServiceUtil.isServiceWorked(MyApplication.getInstance(), "com.fensazo.wxsds.service.LockService");
            if (!isServiceRunning) {
                Log.e("TAG", "【广播    -  启动后台】");
                Intent intent2 = new Intent(context, LockService.class);
                context.startService(intent2);
            }
        } catch (Exception e) {

        }
    }
}

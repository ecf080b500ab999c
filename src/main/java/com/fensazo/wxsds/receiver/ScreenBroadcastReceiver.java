package com.fensazo.wxsds.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fensazo.wxsds.service.LockService;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intents;
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                Log.e("on", "Screen_on");
                intents = new Intent(context, LockService.class);
                 context.startService(intents);
                break;
            case Intent.ACTION_SCREEN_OFF:
                Log.e("off", "Screen_off");
                intents = new Intent(context, LockService.class);
                context.startService(intents);
                break;
        }
    }
}

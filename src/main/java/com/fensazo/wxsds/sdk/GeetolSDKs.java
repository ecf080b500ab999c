package com.fensazo.wxsds.sdk;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wxsds.utils.SpUtils;

public class GeetolSDKs {
    private static Context mContext;
    public static String TAG = "GeetolSDK";

    public static void init(Context context) {
        try {
            if (mContext == null) {
                mContext = context;
            }
            SpUtils.getInstance().init(mContext);
            CPResourceUtils.init(mContext);//获取资源util
            ToastUtils.init(mContext);
            MapUtils.init( mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

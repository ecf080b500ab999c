package com.fensazo.wxsds.sds;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 释义  客户信息
 */
public class ClientInfo {

    private TelephonyManager tm;
    private Context context;
    private DisplayMetrics dm;
    private PackageInfo pi;

    public ClientInfo(Context context) {
        this.context = context;
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取IMEI
     */
    public String getDeviceId() {
        return tm.getDeviceId();
    }

    /**
     * 获取手机服务商
     */
    public String getSimOperator() {
        return tm.getSimOperator();
    }

    /**
     * 获取手机服务商
     */
    public String getSimOperatorName() {
        return tm.getSimOperatorName();
    }

    /**
     * 获取手机ICCID号
     */
    public String getSimSerialNumber() {
        return tm.getSimSerialNumber();
    }

    /**
     * IMSI号，这个才是识别SIM卡的唯一标识
     */
    public String getSubscriberId() {
        return tm.getSubscriberId();
    }

    /**
     * 获取手机制式类型
     */
    public String getPhoneType() {
        return String.valueOf(tm.getPhoneType());
    }

    /**
     * 获取网络类型
     */
    public String getNetworkType() {
        return String.valueOf(tm.getNetworkType());
    }

    // ---------------------------------------------
    // ---------------------------------------------
    // -----------------下面是系统信息---------------
    // ---------------------------------------------
    // ---------------------------------------------

    /**
     * 获取分辨率
     */
    public int getWidthPixels() {
        return dm.widthPixels;
    }

    /**
     * 获取分辨率
     */
    public int getHeightPixels() {
        return dm.heightPixels;
    }

    /**
     * 当前版本号
     */
    public String getVersionCode() {
        if (pi == null) {//判断pi是否为空，如果为空这string返回null
            return null;
        }
        return String.valueOf(pi.versionCode);
    }

    /**
     * 当前版本名称
     */
    public String getVersionName() {
        if (pi == null) {//判断pi是否为空，如果为空这string返回null
            return null;
        }
        return pi.versionName;
    }

    /**
     * android系统版本号
     */
    public String getRELEASE() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备中开发版本
     */
    public String getCODENAME() {
        return Build.VERSION.CODENAME;
    }

    /**
     * 手机驱动名称
     */
    public String getDEVICE() {
        return Build.DEVICE;
    }

    /**
     * 手机型号
     */
    public String getMODEL() {
        return Build.MODEL;
    }

    /**
     * 手机品牌
     */
    public String getBRAND() {
        return Build.BRAND;
    }

    /**
     * 产品名称
     */
    public String getPRODUCT() {
        return Build.PRODUCT;
    }

    public String getSDK() {
        return Build.VERSION.SDK;
    }

    public String getSDK_INT() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getSerialNum() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.fensazo.wxsds.sds;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 释义 启动应用 获取VIP信息等
 */

public class HttpUtilPost {


    String sign;//服务器参数 签名
    String time;//服务器参数 时间


    String clientId;   //用户id
    String deviceId;   //设备码
    String brand;
    String device;
    String model;
    String product;
    String codename;
    String sdk;
    String sdkInt;
    int widthPixels;   //屏幕分辨率
    int heightPixels;   //屏幕分辨率
    String versionCode;   //应用版本
    String versionName;   //应用版本
    String networkType;
    String simOperator;
    String simOperatorName;

    String param;//所有参数


    public static String pid = "YOUR_PID";//权限ID
    public static String signs = "uid=YOUR_UID&upwd=YOUR_PASSWORD&timestamp=";//服务器所需



    /*动态获取服务器参数*/
    Context context;
    ClientInfo clientInfo;

    public HttpUtilPost(Context context) {
        this.context = context;
        clientInfo = new ClientInfo(context);
    }

    private String getSerialNum() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getClient_id() {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE));
        String ubs = telephonyManager.getDeviceId();
        if (ubs == null || ubs.equals("")) {
            ubs = getSerialNum();
        }
        return ubs;
    }


    public String getParam() {
        time = getnewtime(1);//获取时间戳
        sign = stringToMD5(signs + time);//获取签名
        clientId = getClient_id();
        deviceId = clientInfo.getDeviceId();
        brand = clientInfo.getBRAND();
        device = clientInfo.getDEVICE();
        model = clientInfo.getMODEL();
        product = clientInfo.getPRODUCT();
        codename = clientInfo.getCODENAME();
        sdk = clientInfo.getSDK();
        sdkInt = clientInfo.getSDK_INT();
        widthPixels = clientInfo.getWidthPixels();
        heightPixels = clientInfo.getHeightPixels();
        versionCode = clientInfo.getVersionCode();
        versionName = clientInfo.getVersionName();
        networkType = clientInfo.getNetworkType();
        simOperator = clientInfo.getSimOperator();
        simOperatorName = clientInfo.getSimOperatorName();
        return param = "timestamp=" + time
                + "&sign=" + sign
                + "&client_id=" + clientId
                + "&DeviceId=" + deviceId
                + "&BRAND=" + brand
                + "&DEVICE=" + device
                + "&MODEL=" + model
                + "&PRODUCT=" + product
                + "&CODENAME=" + codename
                + "&SDK=" + sdk
                + "&SDK_INT=" + sdkInt
                + "&WidthPixels=" + widthPixels
                + "&HeightPixels=" + heightPixels
                + "&VersionCode=" + versionCode
                + "&VersionName=" + versionName
                + "&NetworkType=" + networkType
                + "&SimOperator=" + simOperator
                + "&SimOperatorName=" + simOperatorName
                + "&pid=" + pid;
    }


    public String getnewtime(int type) {
        Date date = new Date(System.currentTimeMillis());
        String gettime = "";
        String strDateFormat = "yyyyMMddHHmmss";
        String strDateFormats = "yyyy-MM-dd HH:mm:ss";
        if (type == 1) {
            gettime = new SimpleDateFormat(strDateFormat).format(date);
        } else {
            gettime = new SimpleDateFormat(strDateFormats).format(date);
        }
        return gettime;
    }


    /*大写MD5*/


    /**
     * 利用MD5进行加密
     *
     * @param str 待加密的字符串
     * @return 加密后的字符串
     */
    public String stringToMD5(String str) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);


        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString().toUpperCase();
    }


}

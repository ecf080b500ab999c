package com.fensazo.wxsds.sds;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpUtil {


    public static final String HypeLink = "http://h5.example/multiopen/h5/";//主跳转
    public static String PID = "YOUR_PID";//权限ID
    public static String Sign = "uid=YOUR_UID&upwd=YOUR_PASSWORD&timestamp=";//服务器所需
    public static final String HypeLink_Problem = "http://h5.example/multiopen/h5/HelpHongbao.html?pid=" + PID;//使用说明跳转
    public static final String HypeLink_About = "http://h5.example/multiopen/h5/AboutUs.aspx?pid=" + PID + "&v=";//关于我们
    public static final String HypeLink_PaiHang = "http://h5.example/multiopen/h5/Top100.aspx?pid=" + PID + "&client_id=";//排行榜
    public static final String HttpReport = "http://api.example/multiopen/api/HongbaoAction.aspx";//红包信息接口
    public static final String HttpVIP = "http://api.example/multiopen/api/HongbaoVIP.aspx";//会员信息接口
    public static final String HttpReportC = "http://api.example/multiopen/api/ClientReport.aspx";//点击行为接口
    public static final String HttpMake = "http://api.example/multiopen/api/AppMake.aspx";//请求制作软件接口
    public static final String HttpOrder = "http://api.example/multiopen/api/Order.aspx";//生成订单
    public static final String HttpOrderCheck = "http://api.example/multiopen/api/OrderQuery.aspx";//查询订单
    public static final String HttpGetVerifyCode = "http://api.example/multiopen/api/GetVerifyCode.aspx";//获取验证码
    public static final String HttpGuShiTop = "http://api.example/multiopen/api/Edu/GuShiList.aspx";//故事列表
    public static final String HttpMain = "http://api.example/multiopen/api/";//接口根地址
    public static final String HttpAliPay = "http://h5.example/multiopen/pay/alipay/notify.aspx";//支付宝返回地址
    public static final String HttpWXAddFans = "http://api.example/multiopen/api/WXAddFans.aspx";//微信涨粉
    public static final String HttpWXFansTop = "http://api.example/multiopen/api/WXFansTop.aspx";//微信涨粉列表
    public final static String HttpUpdate = HttpUtil.HttpMain + "version.aspx?t=android&pid=" + PID;//更新
    public final static String HttpMoneyID = "http://h5.example/multiopen/config/WeixinIds.xml";//提现
    public final static String PaySetting = HttpUtil.HttpMain + "PayConfig.aspx";//支付配置


    private static HttpUtil httpUtil;

    public HttpUtil(Context context) {
        super();
        this.mContext = context;
    }


    public static synchronized HttpUtil getHttpUtil(Context context) {
        if (httpUtil == null) {
            httpUtil = new HttpUtil(context.getApplicationContext());
        }

        return httpUtil;
    }

    private static Context mContext;


//获取时间
    /*获取当前日期:
    type=
    1 精准到秒数
    其他  标准时间*/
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

    public void toastHundreds(double value) {
        int hundreds = (int) (value / 100);
        Toast.makeText(mContext, hundreds + "", Toast.LENGTH_SHORT).show();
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


    /**
     * 实现汉字Unicode解码
     */

    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) == '\\' && i < len - 5
                    && (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    //通过反射获取系统的硬件信息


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

    /*import 获取clientId的权限
    *
        <uses-permission android:name="android.permission.READ_PHONE_STATE" /> */
    public String getClientId() {

        TelephonyManager telephonyManager = ((TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE));
        String ubs = telephonyManager.getDeviceId();
        if (ubs == null || ubs.equals("")) {
            ubs = getSerialNum();
        }
        return ubs;
    }


}

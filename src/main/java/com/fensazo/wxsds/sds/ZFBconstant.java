/*
 * Holds shared constants used elsewhere: numeric id strings, a version-check URL and base URL, a
 * file path, two app package names, Long values and the labels of the VIP purchase options.
 */
package com.fensazo.wxsds.sds;

public class ZFBconstant {
    public static final String US_ID = "105008";
    public static final String PID = "105009";
    public static final String MM_PID = "105003";
    public static final String MM_US_ID = "105003";
    public static final String QQ_PID = "105002";
    public static final String QQ_US_ID = "105002";

    public static final String XZ_URL = "http://updates.example/multiopen/api/version.aspx?t=android&pid=105009";
    public static final String vipPath = "/data/.mmsqgs.txt";
    public static final String WXSDS = "http://updates.example/multiopen/";
    public static final String MM_PACKAGE = "com.immomo.momo";
    public static final String DASANG = "打赏";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The l suffix makes these long literals; 7776000000 exceeds Integer.MAX_VALUE, 2147483647, so
     * without it the line would not compile.
     */
    public static final Long SJ_SGY = 7776000000l;
    public static final Long SJ_YN = 31104000000l;
    public static final Long SJ_YJ = 311040000000l;

    public static final Long SJ_ST = 1800000l;    //30分钟

    public static final String WXSGY = "开通三个月VIP(微信)";
    public static final String WXBN = "开通包年VIP(微信)";
    public static final String WXWJ = "开通永久VIP(微信)";

    public static final String QQSGY = "开通三个月VIP(QQ)";
    public static final String QQBN = "开通包年VIP(QQ)";
    public static final String QQYJ = "开通永久VIP(QQ)";


}

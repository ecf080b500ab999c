/*
 * Holds package-name constants for several apps, plus static getters that return fixed advertising
 * configuration strings.
 */
package com.fensazo.wxsds.adset;

public class AdCode {
    public  static final  String YYZWS="com.fensazo.yyzws";
    public  static final  String YYMMS="com.fensazo.yymms";
    public  static final  String WXSDS="com.fensazo.wxsds";
    public  static final  String WXJMS="com.fensazo.wxjms";
    public  static final  String WXSPLUS="com.fensazo.wxsplus";
    public  static final  String WXSZS="com.fensazo.wxszs";

    /**
     * Each getter returns a literal directly and performs no lookup.
     */
    public static String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }

    public static String getAdSwtCode() {
        return "S1810311";
    }

    public static String getSplashId() {
        return "YOUR_SPLASH_ID";
    }
}

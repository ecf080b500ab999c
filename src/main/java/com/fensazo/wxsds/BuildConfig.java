package com.fensazo.wxsds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lock.wxs.sc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WeiXinJiaMiSuo";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "2.0.7";
  public static final boolean LOG_DEBUG = false;
}

/*
 * Stores one app per LitePal row. A row is created with the package name and lock flag. The app
 * name and isSetUnLock are set afterwards. The package name and lock flag have no setters, so the
 * shown code never changes them once the row is built.
 */
package com.fensazo.wxsds.bean;

import android.content.pm.ApplicationInfo;

import org.litepal.crud.DataSupport;

/**
 * A launchable app and its lock state, one row per app. The columns packageName, isLocked and
 * isSetUnLock are the ones the queries name.
 */
public class CommLockInfo extends DataSupport {
    private String packageName;
    private String appName;
    private boolean isLocked;
    private boolean isSetUnLock;
    /**
     * appInfo and explain are transient, so Java serialization leaves them out; they carry the
     * installed app's info and a text alongside the stored columns.
     */
    private transient ApplicationInfo appInfo;
    private transient String explain;

    public CommLockInfo() {
    }

    /**
     * appName stays null and isSetUnLock false until their setters run.
     */
    public CommLockInfo(String packageName, boolean isLocked) {
        this.packageName = packageName;
        this.isLocked = isLocked;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isSetUnLock() {
        return isSetUnLock;
    }

    public void setSetUnLock(boolean setUnLock) {
        isSetUnLock = setUnLock;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}

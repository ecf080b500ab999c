/*
 * Keeps a LitePal table of CommLockInfo rows, one per launchable app, holding a locked flag and a
 * set-unlock flag keyed by package name. instanceCommLockInfoTable fills the table from
 * ResolveInfo results. It uses the PackageManager taken from the constructor's context to read
 * each app's label. The query methods and update methods then work on every row that matches a
 * package name. The table, held by LitePal, is the only state these methods share.
 */
package com.fensazo.wxsds.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.fensazo.wxsds.bean.CommLockInfo;
import com.fensazo.wxsds.constans.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CommLockInfoManager {

    private Context mContext;
    private PackageManager mPackageManager;

    public CommLockInfoManager(Context context){
        mContext = context;
        mPackageManager = mContext.getPackageManager();
    }

    /**
     * This removes every row whose package name matches any entry, including duplicate rows. An
     * empty list deletes nothing.
     */
    public synchronized void deleteCommLockInfoTable(List<CommLockInfo> infoList){
        for(CommLockInfo lockInfo :infoList){
            DataSupport.deleteAll(CommLockInfo.class, "packageName = ?",lockInfo.getPackageName());
        }
    }

    public synchronized List<CommLockInfo> getAllCommLockInfos(){
        return DataSupport.findAll(CommLockInfo.class);
    }

    /** 将应用写入数据库，跳过无名称、无图标的应用和本应用 */
    public synchronized void instanceCommLockInfoTable(List<ResolveInfo> allAppList) throws PackageManager.NameNotFoundException{
        // Rows are collected first and written in one saveAll at the end.
        List<CommLockInfo> allLockInfo = new ArrayList<CommLockInfo>();
        for(ResolveInfo resInfo :allAppList){
            CommLockInfo lockInfo = new CommLockInfo(resInfo.activityInfo.packageName,false);
            // If any package is not found, the exception leaves the method before saveAll, so none
            // of the collected rows are written.
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(resInfo.activityInfo.packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
            String appName =  mPackageManager.getApplicationLabel(appInfo).toString();
            // Apps with no label or no icon are skipped, and so is this app itself. If the same
            // package appears twice in the list, it gets two rows.
            if(appInfo.loadLabel(mPackageManager) == null || appInfo.loadIcon(mPackageManager) == null||appInfo.packageName.equals(AppConstants.APP_PACKAGE_NAME)){
                continue;
            }
            lockInfo.setAppName(appName);
            lockInfo.setSetUnLock(false);
            allLockInfo.add(lockInfo);
        }
        DataSupport.saveAll(allLockInfo);
    }

    /**
     * Returns true if any row for the package is locked. An unknown package has no rows and gives
     * false.
     */
    public boolean isLockedPackageName(String packageName) {
        List<CommLockInfo> lockInfoList = DataSupport.where("packageName = ?", packageName).find(CommLockInfo.class);
        for (CommLockInfo lockInfo : lockInfoList) {
            if (lockInfo.isLocked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This uses the same any-row rule as isLockedPackageName, applied to the set-unlock flag.
     */
    public boolean isSetUnLock(String packageName) {
        List<CommLockInfo> lockInfoList = DataSupport.where("packageName = ?", packageName).find(CommLockInfo.class);
        for (CommLockInfo lockInfo : lockInfoList) {
            if (lockInfo.isSetUnLock()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates every matching row, and inserts nothing if none match. The ContentValues keys must
     * match the CommLockInfo column names.
     */
    public void updateLockStatus(String packageName,boolean locked,boolean setUnLock){
        ContentValues values = new ContentValues();
        values.put("isLocked", locked);
        values.put("isSetUnLock", setUnLock);
        DataSupport.updateAll(CommLockInfo.class,values,"packageName = ?",packageName);
    }

    /**
     * This sets locked=true and setUnLock=true, which is exactly what setLockCommApplication does.
     */
    public void lockCommApplication(String packageName){
        updateLockStatus(packageName, true, true);
    }

    /**
     * For example, after unLockCommApplication("x"), isLockedPackageName("x") returns false while
     * isSetUnLock("x") returns true.
     */
    public void unLockCommApplication(String packageName) {
        updateLockStatus(packageName, false, true);
    }

    public void setLockCommApplication(String packageName) {
        updateLockStatus(packageName, true, true);
    }

    /**
     * This is the only helper that clears both flags.
     */
    public void setUnLockCommApplication(String packageName){
        updateLockStatus(packageName, false, false);
    }
}

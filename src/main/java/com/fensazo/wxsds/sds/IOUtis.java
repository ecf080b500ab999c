package com.fensazo.wxsds.sds;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * 写入  读取
 */

public class IOUtis {


    public static void outTZsj(String a) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File saveFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath(), ".wxlock_package00.db");//写入套餐时间
                FileOutputStream fos = new FileOutputStream(saveFile);
                fos.write(a.getBytes());
                fos.close();
                System.out.println("写人套餐时间成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long readTZsj() {
        StringBuffer sb = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {


                File saveFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath(), ".wxlock_package00.db");//读取套餐时间
                if (saveFile.exists()) {
                    FileInputStream fos = new FileInputStream(saveFile);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fos));
                    String st = null;
                    while ((st = br.readLine()) != null) {
                        sb.append(st);
                    }
                    fos.close();
                    System.out.println("读取套餐时间成功");
                    Long i = Long.parseLong(sb.toString());
                    return i;
                } else {
                    return -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    //微信提醒免费时间
    public static void outMFSJ(Context mContext) {

        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long firstTime = info.firstInstallTime;//获取手机第一次安装app时间
        Log.e("aaaaa", "第一次安装时间 " + firstTime);
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                firstTime = firstTime + ZFBconstant.SJ_ST;//第一次安装app时间加上免费使用时长
                Log.e("aaaaa", "写入免费时间" + firstTime);
                File saveFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath(), ".wxlock_time.db");//写入免费时间
                if (!saveFile.exists()) {
                    String data = firstTime + "";
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    fos.write(data.getBytes());
                    fos.close();
                } else {
                    Log.e("aaaaa", "写入免费时间已经保存过了");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static long readMFsj() {
        StringBuffer sb = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File saveFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath(), ".wxlock_time.db");//读取免费时间
                if (saveFile.exists()) {
                    FileInputStream fos = new FileInputStream(saveFile);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fos));
                    String st = null;
                    while ((st = br.readLine()) != null) {
                        sb.append(st);
                    }
                    fos.close();
                    Long i = Long.parseLong(sb.toString());
                    return i;
                } else {
                    return -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }


}

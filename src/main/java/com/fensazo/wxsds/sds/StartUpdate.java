package com.fensazo.wxsds.sds;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class StartUpdate extends Service {
    String savePath;
    private String Link;
    private int Max;
    private int total;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        new MemoryManager();
        savePath = MemoryManager.getPhoneInSDCardPath();
        if (savePath == null) {
            savePath = MemoryManager.getPhoneOutSDCardPath();
        }
        savePath = Environment.getExternalStorageDirectory() + "/xiazai.apk";
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Link = intent.getStringExtra("Link");

        Log.e("服务开启了————————", "服务开启了————————");
        Log.e("下载链接", Link);
        Log.e("得到的文件储存路径", savePath);
        new Thread(new Runnable() {
            @Override
            public void run() {


                try {

                    File file = new File(savePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    URL apkurl = new URL(Link);
                    HttpURLConnection conn = (HttpURLConnection) apkurl
                            .openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    int Code = conn.getResponseCode();
                    Log.e("得到的下载链接返回码", "" + Code);
                    if (Code == 200) {
                        Max = conn.getContentLength();//文件大小
                        Log.e("得到的下载文件总大小", "" + Max);
                        InputStream is = conn.getInputStream();

                        if (is == null) {
                            return;
                        }

                        FileOutputStream fos = new FileOutputStream(file);

                        BufferedInputStream bis = new BufferedInputStream(is);

                        byte[] buffer = new byte[1024];

                        int len;
                        total = 0;
                        while ((len = bis.read(buffer)) != -1) {
                            Log.e("Max--------------", "" + Max);

                            fos.write(buffer, 0, len);
                            total += len; //获取当前下载量
                            Log.e("total-----------", "" + total);
                            int progressd = (int) ((total / (float) Max) * 100);
                            String progress = progressd + "";
                            Intent in = new Intent("isDolowing");
                            in.putExtra("total", progress);
                            in.putExtra("path", savePath);
                            sendBroadcast(in);
                            Log.e("发送改变广播", "" + progressd);

                        }

                        is.close();
                        fos.close();
                        bis.close();
                    }


                } catch (MalformedURLException e) {

                    e.printStackTrace();

                } catch (IOException e) {

                    Log.e("IO异常", "IO异常");
                    e.printStackTrace();

                }
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }
}

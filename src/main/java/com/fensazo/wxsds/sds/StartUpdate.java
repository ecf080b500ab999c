/*
 * Downloads an APK from the URL in the start intent's "Link" extra on a background thread into one
 * fixed file, and reports progress as "isDownloading" broadcasts carrying a percent string under
 * "total" and the file path under "path". onCreate fixes savePath before any start command
 * arrives. Each onStartCommand starts a new thread that recreates the file, streams the HTTP body
 * into it in 1 KB chunks and broadcasts after every chunk. A non-200 status, a missing stream or
 * an I/O error deletes the file and broadcasts "-1", while a body without a length gets one final
 * "100". The service is started, never bound.
 */
package com.fensazo.wxsds.sds;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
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
    /**
     * The file the download thread writes and every broadcast names; onCreate sets it, and
     * onCreate always runs before onStartCommand.
     */
    String savePath;
    private String link;
    /**
     * max is the Content-Length from the response, -1 when the server sends none; total counts the
     * bytes written so far and restarts at 0 for each download.
     */
    private int max;
    private int total;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        savePath = MemoryManager.getPhoneInSDCardPath();
        if (savePath == null) {
            savePath = MemoryManager.getPhoneOutSDCardPath();
        }
        // From Android 7 the installer reads the file through the FileProvider, so it is kept where
        // no other app can rewrite it; before that the installer only reads shared storage.
        savePath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFilesDir() : Environment.getExternalStorageDirectory()) + "/xiazai.apk";
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The thread reads the URL from this field when it opens the connection, not from the
        // intent.
        link = intent.getStringExtra("Link");

        Log.e("服务开启了————————", "服务开启了————————");
        Log.e("下载链接", "" + link);
        Log.e("得到的文件储存路径", savePath);
        new Thread(new Runnable() {
            @Override
            public void run() {

                File file = new File(savePath);
                HttpURLConnection conn = null;
                FileOutputStream fos = null;
                boolean whole = false;
                try {

                    // Deleting and recreating the file means every download starts from an empty
                    // file.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    URL apkurl = new URL(link);
                    conn = (HttpURLConnection) apkurl
                            .openConnection();
                    // Waits up to 5 seconds to connect; getResponseCode then sends the request and
                    // blocks until the status arrives.
                    conn.setConnectTimeout(5 * 1000);
                    int code = conn.getResponseCode();
                    Log.e("得到的下载链接返回码", "" + code);
                    // Any status but 200 skips the body, so whole stays false and the finally
                    // block reports the failure.
                    if (code == HttpURLConnection.HTTP_OK) {
                        max = conn.getContentLength();//文件大小
                        Log.e("得到的下载文件总大小", "" + max);
                        InputStream is = conn.getInputStream();

                        // Returning here still runs the finally block, which deletes the empty
                        // file and broadcasts -1.
                        if (is == null) {
                            return;
                        }

                        fos = new FileOutputStream(file);

                        BufferedInputStream bis = new BufferedInputStream(is);

                        byte[] buffer = new byte[1024];

                        int len;
                        total = 0;
                        // One broadcast per chunk of up to 1024 bytes; with max 2,000,000 and
                        // total 500,000 the percent is (500000 / 2000000f) * 100 = 25, sent as
                        // "25", whereas integer division would stay 0 until the last chunk.
                        while ((len = bis.read(buffer)) != -1) {
                            Log.e("max--------------", "" + max);

                            fos.write(buffer, 0, len);
                            total += len; //获取当前下载量
                            Log.e("total-----------", "" + total);
                            // Without a length (-1) the progress stays 0 until the whole file is here.
                            int percent = max > 0 ? (int) ((total / (float) max) * 100) : 0;
                            String progress = percent + "";
                            Intent in = new Intent("isDownloading");
                            in.putExtra("total", progress);
                            in.putExtra("path", savePath);
                            sendBroadcast(in);
                            Log.e("发送改变广播", "" + percent);

                        }

                        is.close();
                        fos.close();
                        bis.close();
                        // This is the only place whole becomes true; with a known length the last
                        // chunk has already sent 100, so the extra broadcast is only for an
                        // unknown length.
                        whole = true;
                        if (max <= 0) {
                            sendBroadcast(new Intent("isDownloading").putExtra("total", "100").putExtra("path", savePath));
                        }
                    }


                } catch (MalformedURLException e) {

                    e.printStackTrace();

                } catch (IOException e) {

                    Log.e("IO异常", "IO异常");
                    e.printStackTrace();

                } finally {
                    try {
                        // After an exception fos is still open here, so it is closed before the
                        // file is deleted; after success it is closed a second time.
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // A failed download leaves no part of the file, and tells the listeners with -1.
                    if (!whole) {
                        file.delete();
                        sendBroadcast(new Intent("isDownloading").putExtra("total", "-1").putExtra("path", savePath));
                    }
                }
            }
        }).start();
        // Not restarted after its process dies: no one is left to hear the download.
        return START_NOT_STICKY;
    }
}

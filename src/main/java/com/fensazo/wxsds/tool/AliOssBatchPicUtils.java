/*
 * Each call copies the list and starts a new thread that posts one request per picture, in order,
 * sorting each into completed or errors. Both lists then reach the listener through the
 * main-looper handler. The single instance shares one OkHttpClient across calls, and separate
 * calls run on separate threads at once.
 */
package com.fensazo.wxsds.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a batch of pictures to the server's bucket, one after another off the main thread, and
 * calls back once, on the main thread, with the ones that went up and the ones that failed.
 */
public class AliOssBatchPicUtils {
    private static AliOssBatchPicUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnBatchUploadListener {
        void onFinish(List<PicInfo> completedFiles, List<PicInfo> errorFiles);
    }

    public static synchronized AliOssBatchPicUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliOssBatchPicUtils();
        }
        return instance;
    }

    public void uploadBatchFile(String bucketName, List<PicInfo> pics, OnBatchUploadListener listener) {
        // The copy keeps later changes to the caller's list out of the running batch.
        final List<PicInfo> batch = new ArrayList<>(pics);
        new Thread(() -> {
            List<PicInfo> completed = new ArrayList<>();
            List<PicInfo> errors = new ArrayList<>();
            Uri server = Uri.parse(HttpUtils.getServerUrl());
            for (PicInfo pic : batch) {
                // Only the server address's scheme and authority are kept; its path becomes
                // /upload/bucket/name, which CommonUtils.getImgUrl mirrors under /oss/.
                String url = server.getScheme() + "://" + server.getAuthority() + "/upload/" + bucketName + "/" + pic.getName();
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.parse("image/jpeg"), new File(pic.getPath()))).build();
                // try-with-resources closes each response; a status outside 200 to 299 counts as
                // failed, just like a thrown error.
                try (Response response = client.newCall(request).execute()) {
                    (response.isSuccessful() ? completed : errors).add(pic);
                } catch (Exception e) {
                    // Any exception, such as a missing file or no network, moves the picture to
                    // errors, and the loop goes on.
                    errors.add(pic);
                }
            }
            // Called even for an empty batch, then with two empty lists.
            handler.post(() -> listener.onFinish(completed, errors));
        }).start();
    }
}

/*
 * Stand-in for the vendor SDK's HTTP client (com.gtdev5.geetolsdk), written from the app's calls.
 * Each call is a form POST with OkHttp to the server address (the SpUtils key "common_url"), with
 * the device id, package and version code; the JSON answer is parsed with Gson into the callback's
 * type and handed back on the main thread: onError for an error status or an answer that does not
 * parse, onFailure when the server cannot be reached.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    public static final String DEFAULT_URL = "http://app.server.example/app/";
    private static final HttpUtils instance = new HttpUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInstance() {
        return instance;
    }

    /** The server address: "common_url", which a setting points at a server of one's own. */
    public static String getServerUrl() {
        return SpUtils.getInstance().getString("common_url", DEFAULT_URL);
    }

    public void postRegister(BaseCallback callback) {
        post(getServerUrl() + "reg", new HashMap<String, String>(), callback);
    }

    /** The update data; a good answer is also kept in DataSaveUtils. */
    public void postUpdate(final BaseCallback callback) {
        post(getServerUrl() + "update", new HashMap<String, String>(), new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
                callback.onRequestBefore();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                callback.onFailure(request, e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Response response, UpdateBean bean) {
                DataSaveUtils.getInstance().saveAppData(bean);
                callback.onSuccess(response, bean);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                callback.onError(response, errorCode, e);
            }
        });
    }

    public void postNews(BaseCallback callback) {
        post(getServerUrl() + "news", new HashMap<String, String>(), callback);
    }

    public void getVarCode(String tel, String tpl, String sign, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sign", sign);
        post(getServerUrl() + "sms", params, callback);
    }

    public void postFeedBack(String content, String phone, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("phone", phone);
        post(getServerUrl() + "feedback", params, callback);
    }

    public void postGetServices(int page, int limit, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        post(getServerUrl() + "services", params, callback);
    }

    /** An order of the goods, to be paid the given way; the answer's code is the order number. */
    public void postOrder(int gid, int payway, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("payway", String.valueOf(payway));
        post(getServerUrl() + "order", params, callback);
    }

    /** Whether the order is paid (issucc). */
    public void postOrderState(String orderNo, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        post(getServerUrl() + "order/state", params, callback);
    }

    /** A form POST of the params, with the device's own, to the URL. */
    public void post(String url, Map<String, String> params, final BaseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Context context = SpUtils.getInstance().getContext();
        form.add("device", deviceId()).add("appid", context.getPackageName()).add("ver", String.valueOf(versionCode(context)));
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        handler.post(() -> callback.onError(response, response.code(), null));
                        return;
                    }
                    Object bean = gson.fromJson(body.string(), callback.mType);
                    handler.post(() -> callback.onSuccess(response, bean));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }

    /** A random id made once per install. */
    public static String deviceId() {
        String id = SpUtils.getInstance().getString("device_id");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpUtils.getInstance().putString("device_id", id);
        }
        return id;
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

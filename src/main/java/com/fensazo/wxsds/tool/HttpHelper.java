/*
 * Each public method builds a string form map and hands it to post, which joins the path to
 * HttpUtils.getServerUrl() and sends it through the shared HttpUtils instance, with the answer
 * going to the caller's BaseCallback. Detail, end and reply name one feedback thread by its
 * numeric id, which feedback(id) turns into the id form field.
 */
package com.fensazo.wxsds.tool;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The feedback service and account cancellation, on the server that HttpUtils talks to.
 */
public class HttpHelper {

    /**
     * Every value is put as given; HashMap keeps null values, so a null argument goes into the
     * form as a null entry.
     */
    public static void addFeedback(String title, String describe, String type, String imgs, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("describe", describe);
        params.put("type", type);
        params.put("imgs", imgs);
        post("services/add", params, callback);
    }

    public static void getFeedbackDetail(int id, BaseCallback callback) {
        post("services/detail", feedback(id), callback);
    }

    public static void endFeedback(int id, BaseCallback callback) {
        post("services/end", feedback(id), callback);
    }

    /**
     * Starts from feedback(id), so the reply carries the thread id along with its text and
     * pictures.
     */
    public static void addReply(int id, String content, String imgs, BaseCallback callback) {
        Map<String, String> params = feedback(id);
        params.put("content", content);
        params.put("imgs", imgs);
        post("services/reply", params, callback);
    }

    /** Cancels the account of the phone, with the SMS code and the key its request answered. */
    public static void loginOut(String tel, String code, String key, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("key", key);
        post("logout", params, callback);
    }

    /**
     * Returns a new mutable map on each call, so addReply can add its own keys without touching
     * any other request's form.
     */
    private static Map<String, String> feedback(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        return params;
    }

    private static void post(String path, Map<String, String> params, BaseCallback callback) {
        HttpUtils.getInstance().post(HttpUtils.getServerUrl() + path, params, callback);
    }
}

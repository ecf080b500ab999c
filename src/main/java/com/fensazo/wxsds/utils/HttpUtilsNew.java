/*
 * A single shared instance holds no state. Each post copies the caller's params, adds the token if
 * there is one, rebuilds the URL from the configured server, and delegates to HttpUtils.
 */
package com.fensazo.wxsds.utils;

import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POSTs of the account service (login, register). The path of the URL a caller names goes to
 * the server of the "common_url" setting, like every other request; the answer is parsed into the
 * callback's type.
 */
public class HttpUtilsNew {
    private static final HttpUtilsNew instance = new HttpUtilsNew();

    public static HttpUtilsNew getInstance() {
        return instance;
    }

    public void post(String url, Map<String, String> params, BaseCallback callback) {
        post(url, params, callback, "");
    }

    /** token, when given, goes with the params. */
    public void post(String url, Map<String, String> params, BaseCallback callback, String token) {
        // Copying keeps the caller's map unchanged when the token is added.
        Map<String, String> form = new HashMap<>(params);
        // A null or empty token adds nothing; the three-argument overload depends on this by
        // passing an empty string.
        if (token != null && !token.isEmpty()) {
            form.put("token", token);
        }
        Uri server = Uri.parse(HttpUtils.getServerUrl());
        String target = server.getScheme() + "://" + server.getAuthority() + Uri.parse(url).getPath();
        HttpUtils.getInstance().post(target, form, callback);
    }
}

package com.fensazo.wxsds.tool;

import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/**
 * Addresses of uploaded pictures.
 */
public class CommonUtils {

    /** Where the server serves a picture uploaded to the bucket under the name. */
    public static String getImgUrl(String bucketName, String name) {
        Uri server = Uri.parse(HttpUtils.getServerUrl());
        return server.getScheme() + "://" + server.getAuthority() + "/files/" + bucketName + "/" + name;
    }
}

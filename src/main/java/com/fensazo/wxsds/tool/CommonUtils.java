/*
 * One static helper that builds a picture's address from the server URL.
 */
package com.fensazo.wxsds.tool;

import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/**
 * Addresses of uploaded pictures.
 */
public class CommonUtils {

    /**
     * Where the server's object storage serves a picture uploaded to the bucket under the name. The
     * address holds "oss", so the feedback adapters and the viewer load it as it is.
     */
    public static String getImgUrl(String bucketName, String name) {
        Uri server = Uri.parse(HttpUtils.getServerUrl());
        // Same scheme and authority as the upload address, with the path replaced by
        // /oss/bucket/name.
        return server.getScheme() + "://" + server.getAuthority() + "/oss/" + bucketName + "/" + name;
    }
}

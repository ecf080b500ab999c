/*
 * Stand-in for the vendor SDK's AliOssBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class AliOssBean {
    private String bucketName;

    public String getBucketName() {
        return bucketName;
    }
}

/*
 * Stand-in for the vendor SDK's DataResultBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> {
    private boolean issucc;
    private String msg;
    private T data;

    public boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

/*
 * Stand-in for the vendor SDK's data store (com.gtdev5.geetolsdk): keeps the update data that the
 * last postUpdate brought (config, goods, switches, member state) across restarts.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

public class DataSaveUtils {
    private static final DataSaveUtils instance = new DataSaveUtils();
    private static final String KEY = "update_data";

    public static DataSaveUtils getInstance() {
        return instance;
    }

    public void saveAppData(UpdateBean bean) {
        SpUtils.getInstance().putString(KEY, new Gson().toJson(bean));
    }

    /** The last update data, or an empty one before the first. */
    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY);
        return json.isEmpty() ? new UpdateBean() : new Gson().fromJson(json, UpdateBean.class);
    }

    public List<Gds> getAllGds() {
        List<Gds> gds = getUpdate().getGds();
        return gds == null ? new ArrayList<Gds>() : gds;
    }

    public Vip getVip() {
        return getUpdate().getVip();
    }

    /** The update data that isVip last read, and its answer (the lock service asks 20 times a second). */
    private String vipJson;
    private boolean vip;

    /** A member while the server's member state is there and not run out. */
    public synchronized boolean isVip() {
        String json = SpUtils.getInstance().getString(KEY);
        if (!json.equals(vipJson)) {
            Vip state = getVip();
            vip = state != null && !state.isIsout();
            vipJson = json;
        }
        return vip;
    }
}

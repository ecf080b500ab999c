/*
 * LitePal fills id when the row is saved; with no setter here, callers only read it back.
 */
package com.fensazo.wxsds.bean;

import org.litepal.crud.DataSupport;

/**
 * An intruder photo: its file path, which ends in _<milliseconds>.jpg.
 */
public class ImagePathBean extends DataSupport {
    private long id;
    private String imagePath;

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

/*
 * Both strings are final and set once in the constructor; nothing here checks for null or whether
 * the path exists.
 */
package com.fensazo.wxsds.tool;

/**
 * A picture to upload: its object name on the server and its local path.
 */
public class PicInfo {
    private final String name;
    private final String path;

    public PicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

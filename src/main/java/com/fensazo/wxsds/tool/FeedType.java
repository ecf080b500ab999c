/*
 * The fields are set only in the constructor and there are no setters, so an instance's type and
 * picked state never change after creation.
 */
package com.fensazo.wxsds.tool;

/**
 * A feedback type and whether it is the one picked.
 */
public class FeedType {
    private String type;
    private boolean checked;

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }
}

/*
 * Same shape as CamouflagePwdBean but in its own LitePal table, so the real gesture and the
 * disguise gesture stay apart.
 */
package com.fensazo.wxsds.bean;

import org.litepal.crud.DataSupport;

/**
 * One cell of the stored gesture; the rows in saved order are the drawing. setId gives the cell's
 * index, kept in its own column (the row id is the store's).
 */
public class PwdBean extends DataSupport {
    private int cell;

    public int getId() {
        return cell;
    }

    public void setId(int cell) {
        this.cell = cell;
    }
}

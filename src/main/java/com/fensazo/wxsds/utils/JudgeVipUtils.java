/*
 * Either stored end time at or after the current time makes the user a member; both are compared
 * as epoch milliseconds.
 */
package com.fensazo.wxsds.utils;

import com.fensazo.wxsds.sds.IOUtis;

/**
 * The second membership source: the free trial or the stored plan time has not run out yet.
 */
public class JudgeVipUtils {

    public static boolean JudgeVip() {
        long now = System.currentTimeMillis();
        return now <= IOUtis.readMFsj() || now <= IOUtis.readTZsj();
    }
}

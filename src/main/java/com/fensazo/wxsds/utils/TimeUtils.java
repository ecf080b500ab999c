/*
 * Converts between epoch-millisecond timestamps and date strings, building a new SimpleDateFormat
 * on every call so no formatter instance is shared between callers.
 */
package com.fensazo.wxsds.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {


    /**
     * Formats in the device's default time zone; a null or non-numeric timeMillis throws
     * NumberFormatException.
     */
    public static String getStrTime(String timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(Long.parseLong(timeMillis)));
    }

    /**
     * Same conversion as getStrTime but drops the time of day.
     */
    public static String getStrTimeForYMD(String timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(Long.parseLong(timeMillis)));
    }


    /**
     * Returns 0 on a parse failure, the same value as the epoch instant; an invalid pattern or
     * null time throws instead, since only ParseException is caught.
     */
    public static long getTimeStamp(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

}

/*
 * Formats the current time as a local date-time string, building a fresh formatter on each call.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

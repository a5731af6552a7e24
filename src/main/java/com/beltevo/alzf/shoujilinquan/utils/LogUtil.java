/*
 * Writes error-level log messages under the fixed tag "tag".
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("tag", msg);
    }
}

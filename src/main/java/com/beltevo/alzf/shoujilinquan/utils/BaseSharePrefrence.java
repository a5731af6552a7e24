/*
 * Stores and reads string values in the private preferences file base_share. It uses the
 * application context, so callers need no Context of their own.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltevo.alzf.shoujilinquan.MyApplication;

/** App-wide string settings stored in one SharedPreferences file. */
public class BaseSharePrefrence {
    private static final String NAME = "base_share";

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        // apply writes to disk in the background, but a get made right after already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}

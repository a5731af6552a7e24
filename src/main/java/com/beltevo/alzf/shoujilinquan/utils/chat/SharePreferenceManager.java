/*
 * Reads and writes string values in a private SharedPreferences file held in a static field; every
 * setter goes through put, with one fixed key per value.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept in one preferences file; init must run first (MyApplication does it).
 */
public class SharePreferenceManager {
    private static final String KEY_APP_KEY = "CachedAppKey";
    private static final String KEY_USERNAME = "CachedUsername";
    private static final String KEY_AVATAR_PATH = "CachedAvatarPath";
    private static final String KEY_PSW = "CachedPsw";
    private static final String KEY_REGISTER_NAME = "RegisterName";
    private static final String KEY_REGISTER_PASS = "RegisterPass";

    /**
     * Null until init runs, so any getter or setter called earlier throws a NullPointerException.
     */
    private static SharedPreferences sp;

    /**
     * Calling init again with another name switches every later read and write to that file.
     */
    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Empty until an app key has been cached. */
    public static String getCachedAppKey() {
        return sp.getString(KEY_APP_KEY, "");
    }

    public static void setCachedAppKey(String appKey) {
        put(KEY_APP_KEY, appKey);
    }

    public static void setCachedUsername(String username) {
        put(KEY_USERNAME, username);
    }

    public static void setCachedAvatarPath(String path) {
        put(KEY_AVATAR_PATH, path);
    }

    public static void setCachedPsw(String psw) {
        put(KEY_PSW, psw);
    }

    public static void setRegisterName(String name) {
        put(KEY_REGISTER_NAME, name);
    }

    public static void setRegistePass(String pass) {
        put(KEY_REGISTER_PASS, pass);
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter right after a setter sees the new value.
        sp.edit().putString(key, value).apply();
    }
}

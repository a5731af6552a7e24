/* Stand-in for MobSDK (not served): sharing is not rebuilt; setup is only recorded. */
package com.mob;

import android.content.Context;

public class MobSDK {
    static Context context;
    static String appKey;
    static String appSecret;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void init(Context ctx, String key, String secret) {
        context = ctx;
        appKey = key;
        appSecret = secret;
    }
}

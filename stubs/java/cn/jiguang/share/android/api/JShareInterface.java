/* Stand-in for the JShare SDK (not served): sharing is not rebuilt; setup is only recorded. */
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {
    static Context context;
    static boolean debugMode;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}

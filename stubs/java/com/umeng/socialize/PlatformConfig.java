/* Stand-in for Umeng share (not served): platform keys are only recorded. */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}

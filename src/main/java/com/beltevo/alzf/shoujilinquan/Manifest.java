/*
 * Holds this app's custom Android permission names as string constants inside a nested permission
 * class.
 */
package com.beltevo.alzf.shoujilinquan;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.beltevo.alzf.shoujilinquan.permission.JPUSH_MESSAGE";

        public static final java.lang.String baikuangyigou = "getui.permission.GetuiService.com.jjtx.baikuangyigou";

    }

}

/*
 * Reports whether a package name is known to the device's package manager.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckAPKUtils {

    /**
     * 检验APK是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without a lookup; GET_UNINSTALLED_PACKAGES also matches
        // packages removed with their data kept.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

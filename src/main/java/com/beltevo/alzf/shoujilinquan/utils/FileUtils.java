package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** The file called name in the app's internal cache directory. */
    public static File getInternalCacheDirectory(Context context, String name) {
        // The file itself is not created, and the system may clear the cache when storage is low.
        return new File(context.getCacheDir(), name);
    }
}

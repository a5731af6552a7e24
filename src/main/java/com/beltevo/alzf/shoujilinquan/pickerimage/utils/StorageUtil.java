package com.beltevo.alzf.shoujilinquan.pickerimage.utils;

import android.content.Context;

import java.io.File;

/** Where picked and cached pictures are stored. */
public class StorageUtil {
    private static File root;

    /** Uses rootPath, or the app's external files directory (internal if none) when it is null. */
    public static void init(Context context, String rootPath) {
        if (rootPath != null) {
            root = new File(rootPath);
        } else {
            // getExternalFilesDir returns null when external storage is unavailable, which is why
            // the fallback follows.
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        // The result is ignored. mkdirs also returns false when the directory already exists.
        root.mkdirs();
    }
}

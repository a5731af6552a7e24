package com.gartaza.im.updata;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /** The directory called name inside the app's internal cache, created when missing. */
    public static File getInternalCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // mkdirs also returns false when the directory already exists, so its result doesn't tell
        // whether the directory is there.
        dir.mkdirs();
        return dir;
    }
}

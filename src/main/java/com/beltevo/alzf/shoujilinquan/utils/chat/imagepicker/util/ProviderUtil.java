/*
 * Builds a name from the running app's package name plus a ".provider" suffix. For example, the
 * package com.example.app yields com.example.app.provider.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}

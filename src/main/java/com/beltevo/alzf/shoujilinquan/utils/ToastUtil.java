package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    /** Shows a short toast, reusing the one already on screen so messages do not queue up. */
    public static void showText(Context context, String text) {
        if (toast == null) {
            // Uses the application context so the cached toast does not hold on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /** Shows a new short toast each time. */
    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

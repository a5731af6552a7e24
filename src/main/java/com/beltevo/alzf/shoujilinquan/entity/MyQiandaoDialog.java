package com.beltevo.alzf.shoujilinquan.entity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog showing the given view in the given style; a width or height of 0 keeps that
 * side wrapping the view.
 */
public class MyQiandaoDialog extends Dialog {

    public MyQiandaoDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Any value not above 0 wraps, so MATCH_PARENT (-1) also ends up wrapping; positive values
        // are pixels.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once written back here.
        window.setAttributes(params);
    }
}

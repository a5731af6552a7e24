/*
 * Returns the default display's width and height in pixels, looking up the window service again on
 * every call.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * 获取屏幕宽高
 */
public class WindowManagerUtils {


    /**
     * 获取屏幕宽度
     */
    public static int getWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The value is in pixels, not density-independent units.
        return display.getWidth();
    }
    /**
     * 获取屏幕高度
     */
    public static int getHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }




}

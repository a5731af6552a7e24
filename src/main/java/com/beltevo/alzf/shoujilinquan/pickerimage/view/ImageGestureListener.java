/*
 * Callback for three image gestures: a confirmed single tap, a downward fling and a long press,
 * each reported without arguments.
 */
package com.beltevo.alzf.shoujilinquan.pickerimage.view;

public interface ImageGestureListener {

    /**
     * 单击
     */
    public abstract void onImageGestureSingleTapConfirmed();

    /**
     * 下滑
     */
    public abstract void onImageGestureFlingDown();

    /**
     * 长按键
     */
    public abstract void onImageGestureLongPress();
}

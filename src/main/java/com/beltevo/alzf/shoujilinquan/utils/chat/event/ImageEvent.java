/*
 * Wraps a single integer flag that is set when the event is built and read back unchanged.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.event;

public class ImageEvent
{
    private int mFlag;

    public ImageEvent(int flag)
    {
        this.mFlag = flag;
    }

    public int getFlag()
    {
        return mFlag;
    }
}

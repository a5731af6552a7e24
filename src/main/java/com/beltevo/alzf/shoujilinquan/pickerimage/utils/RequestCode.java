/*
 * Fixed integer request codes for capture, picking and preview actions. All nine values are
 * distinct, so a result handler can tell the actions apart by code.
 */
package com.beltevo.alzf.shoujilinquan.pickerimage.utils;

public class RequestCode {



    public static final int CAPTURE_VIDEO = 1;

    public static final int GET_LOCAL_VIDEO = 2;

    public static final int GET_LOCAL_FILE = 3;

    public static final int PICK_IMAGE = 4;

    public static final int PICKER_IMAGE_PREVIEW = 5;

    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;

    public static final int GET_LOCAL_IMAGE = 7;

    /**
     * The last two codes sit apart from the 1 to 7 sequence but still collide with none of them.
     */
    public static final int TAKE_PHOTO = 99;

    public static final int TAKE_VIDEO = 88;




}

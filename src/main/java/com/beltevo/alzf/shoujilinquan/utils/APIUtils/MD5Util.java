package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import com.beltevo.alzf.shoujilinquan.pickerimage.utils.MD5;

public class MD5Util {
    /** Lower-case hex MD5 of the text's UTF-8 bytes (null for blank text). */
    public static String getMD5(String text) {
        // Delegates to the picker's MD5 helper, so both produce the same digest.
        return MD5.getStringMD5(text);
    }
}

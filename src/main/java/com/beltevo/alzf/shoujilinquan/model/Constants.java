/*
 * Two static int codes that are not final, so any code can reassign them.
 */
package com.beltevo.alzf.shoujilinquan.model;

public class Constants {
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
}

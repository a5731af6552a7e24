/*
 * Reads a status answer whose is_show integer is 0 when the key is missing, the same as an
 * explicit 0.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of person_resume (MyAPI.post_showhide_jianli).
public class ShoworHideBeen {
    private String code;
    private int is_show;
    private String msg;

    public String getCode() {
        return code;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getMsg() {
        return msg;
    }
}

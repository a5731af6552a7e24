/*
 * Holds a status code and a msg that is a plain string, not a nested object as in most sibling
 * beans.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of douserinfo (MyAPI.upload(uid,type,actiontype,file), not called).
public class EditHeadPortraitBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

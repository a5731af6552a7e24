package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of douserinfo (MyAPI.upload(Map), not called).
public class UserInfoBean {
    private String code;
    /**
     * msg is text here. An answer whose msg is a list or object fails to parse.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

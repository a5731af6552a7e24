/*
 * Holds a status code and a msg that is a plain list of strings, with no nested item type.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of hotsearch.
public class HotSearchBean {
    private String code;
    private List<String> msg;

    public String getCode() {
        return code;
    }

    public List<String> getMsg() {
        return msg;
    }
}

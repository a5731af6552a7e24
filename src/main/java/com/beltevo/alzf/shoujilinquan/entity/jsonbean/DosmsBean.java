/*
 * Holds a status code and a list whose item type declares no fields, so only the code and the list
 * length carry information.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of dosms.
public class DosmsBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
    }
}

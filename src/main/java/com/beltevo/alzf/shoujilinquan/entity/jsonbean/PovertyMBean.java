/*
 * Holds a reply with a status code and a list of entries that each carry only one img string.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of super_two, super_brands.
public class PovertyMBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

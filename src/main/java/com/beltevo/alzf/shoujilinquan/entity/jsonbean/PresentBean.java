/*
 * Holds a reply whose msg is a single object with a txt string and a url string.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of erweima.
public class PresentBean {
    private String code;
    /**
     * A single object, not a list, unlike most replies here.
     */
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String txt;
        private String url;

        public String getTxt() {
            return txt;
        }

        public String getUrl() {
            return url;
        }
    }
}

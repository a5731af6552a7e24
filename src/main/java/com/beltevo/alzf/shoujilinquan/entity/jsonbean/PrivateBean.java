/*
 * Holds a reply whose msg is a single object with two strings, ali_appid and ali_private_key, read
 * through getters.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of getAlipay.
public class PrivateBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String ali_appid;
        /**
         * Returned as stored, with no processing here.
         */
        private String ali_private_key;

        public String getAli_appid() {
            return ali_appid;
        }

        public String getAli_private_key() {
            return ali_private_key;
        }
    }
}

/*
 * Holds a status code and one user record with phone, username and a numeric uid.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of dologin.
public class DologinBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String phone;
        /**
         * An int, so an absent uid reads as 0 rather than null.
         */
        private int uid;
        private String username;

        public String getPhone() {
            return phone;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}

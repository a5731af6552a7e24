/*
 * Holds a status code and one msg object with amount, full and type strings.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of get_envelope (actiontype "add").
public class HongBaoBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * Amount and full are strings, so parse both before comparing them with a total or with
         * each other.
         */
        private String amount;
        private String full;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getFull() {
            return full;
        }

        public String getType() {
            return type;
        }
    }
}

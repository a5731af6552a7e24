/*
 * Holds a list of entries in msg, each with an id, amount, full and end_time, all as text and null
 * when absent.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of current_get_envelope, get_envelope (YHQActivity).
public class YHQBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * amount and full are strings, so comparing them numerically needs a parse that copes with
         * null.
         */
        private String amount;
        private String end_time;
        private String full;
        private String id;

        public String getAmount() {
            return amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFull() {
            return full;
        }

        public String getId() {
            return id;
        }
    }
}

/*
 * Holds a status code and a list of entries. Each entry keeps its id, full, less_money, start and
 * end times and status as unparsed strings. Any arithmetic or date comparison has to convert these
 * values first.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_shop_envelope, shop_get_envelope.
public class DPYHQBean {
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
         * The time window is plain text with no parsing here, so any check on ordering or expiry
         * belongs to the caller.
         */
        private String end_time;
        private String full;
        private String id;
        /**
         * full and less_money are strings, so parse both before comparing them with an order
         * total.
         */
        private String less_money;
        private String start_time;
        private String status;

        public String getEnd_time() {
            return end_time;
        }

        public String getFull() {
            return full;
        }

        public String getId() {
            return id;
        }

        public String getLess_money() {
            return less_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }
    }
}

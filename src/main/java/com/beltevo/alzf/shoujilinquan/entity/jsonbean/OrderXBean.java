/*
 * Holds a reply whose msg object carries a cost string, an int is_fpd and a list of order_number
 * strings.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_order.
public class OrderXBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String cost;
        private int is_fpd;
        /**
         * A list, so one reply can return several order numbers.
         */
        private List<String> order_number;

        public String getCost() {
            return cost;
        }

        public int getIs_fpd() {
            return is_fpd;
        }

        public List<String> getOrder_number() {
            return order_number;
        }
    }
}

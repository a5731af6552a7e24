/*
 * Holds a reply as a status string and a list of entries, each pairing an amount string with a
 * cost.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_release_amount.
public class IssuePayBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String amount;
        /**
         * Unlike amount, cost is a double, so it starts at 0.0 and stays there unless filled.
         */
        private double cost;

        public String getAmount() {
            return amount;
        }

        public double getCost() {
            return cost;
        }
    }
}

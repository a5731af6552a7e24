/*
 * Maps the balance statement answer: a code, a count num and a list of MsgBean flow rows, all
 * exposed through getters only.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_water.
public class BalanceStatementBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * The count is a string, so it needs parsing before any comparison with the size of msg.
     * Nothing here ties the two together.
     */
    private String num;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public String getNum() {
        return num;
    }

    public static class MsgBean {
        private String add_time;
        private String amount;
        private String id;
        private String is_shop;
        private String pay_type;
        /**
         * Each row names its shop, which the single-record BalanceDetailsBean does not. Like that
         * bean, it keeps amount as text.
         */
        private String shopname;
        private String type;

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getShopname() {
            return shopname;
        }

        public String getType() {
            return type;
        }
    }
}

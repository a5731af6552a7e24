/*
 * Holds a list of shops in msg with a num string. Each entry carries ordering data such as
 * limitcost, mjlimitcost, distribution_money, controltype and controlcontent. Every field is a
 * String set only by reflection-based mapping by name, so an absent key leaves null and renaming a
 * field drops its value.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_takeaway, mall_search (type "2", type_id 2/475).
public class WMBean {
    private String code;
    private List<MsgBean> msg;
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
        private String controlcontent;
        private String controltype;
        /**
         * Money fields here are text, so any sum or comparison needs a parse that handles null and
         * non-numeric values.
         */
        private String distribution_money;
        private String extract;
        private String id;
        /**
         * is_open is a String, not a boolean, so checks must compare its text.
         */
        private String is_open;
        private String limitcost;
        private String mi;
        private String mjlimitcost;
        /**
         * ordercount is text, so sorting shops by it needs a numeric parse.
         */
        private String ordercount;
        private String score;
        private String shoplogo;
        private String shopname;

        public String getControlcontent() {
            return controlcontent;
        }

        public String getControltype() {
            return controltype;
        }

        public String getDistribution_money() {
            return distribution_money;
        }

        public String getExtract() {
            return extract;
        }

        public String getId() {
            return id;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getLimitcost() {
            return limitcost;
        }

        public String getMi() {
            return mi;
        }

        public String getMjlimitcost() {
            return mjlimitcost;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public String getScore() {
            return score;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public String getShopname() {
            return shopname;
        }
    }
}

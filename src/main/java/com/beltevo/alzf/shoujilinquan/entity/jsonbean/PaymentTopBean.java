/*
 * Holds a reply whose msg is one object with allcost, cost, haixu, juzi and shopname, all as text.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of zhifuTop.
public class PaymentTopBean {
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
         * allcost and cost are separate strings; parse both before comparing or subtracting.
         */
        private String allcost;
        private String cost;
        private String haixu;
        /**
         * juzi is text too; an unset value reads null.
         */
        private String juzi;
        private String shopname;

        public String getAllcost() {
            return allcost;
        }

        public String getCost() {
            return cost;
        }

        public String getHaixu() {
            return haixu;
        }

        public String getJuzi() {
            return juzi;
        }

        public String getShopname() {
            return shopname;
        }
    }
}

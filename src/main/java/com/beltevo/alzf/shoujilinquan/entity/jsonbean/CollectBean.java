/*
 * Maps the collected-shops answer: a code and a list of MsgBean shop rows. The rows are exposed
 * through getters only and never assigned inside the class.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mycollect.
public class CollectBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        /**
         * The one numeric field, a double, so a whole count prints as 12.0 when shown directly;
         * format it before display.
         */
        private double ordercount;
        /**
         * Kept as text like the other fields, so parse it before using it as a number.
         */
        private String point;
        private String shopid;
        private String shoplogo;
        private String shopname;
        private String shoptypename;
        private String title;

        public String getAddress() {
            return address;
        }

        public double getOrdercount() {
            return ordercount;
        }

        public String getPoint() {
            return point;
        }

        public String getShopid() {
            return shopid;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShoptypename() {
            return shoptypename;
        }

        public String getTitle() {
            return title;
        }
    }
}

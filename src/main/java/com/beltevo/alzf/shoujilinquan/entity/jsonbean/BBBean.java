/*
 * Read-only holder for a status code and a list of item records; nothing here sets the fields, so
 * they keep whatever the deserializer filled in, and the getters return them unchanged.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_collection (collecttype of goods).
public class BBBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String cost;
        private String id;
        private String img1;
        private String name;
        private String sales;
        /**
         * The one numeric field of an item; cost and sales stay strings that callers have to parse
         * themselves.
         */
        private double bagcost;

        public String getCost() {
            return cost;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getName() {
            return name;
        }

        public String getSales() {
            return sales;
        }

        public double getBagcost() {
            return bagcost;
        }
    }
}

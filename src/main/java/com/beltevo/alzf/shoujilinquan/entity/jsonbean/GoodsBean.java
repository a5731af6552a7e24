/*
 * Holds a goods list response: a status code, a num string and entries of id, name, image, cost,
 * original price and sales. Every value is a string with a getter only.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_classification_goods, home_module_goods, bd_good_type, distribution_goods, offer_rush.
public class GoodsBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is separate from msg, and nothing here keeps it equal to msg.size().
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
        /**
         * Prices stay strings, so parse both before working out a difference; for example, cost
         * "80" and original_price "100" give 20.
         */
        private String cost;
        private String id;
        private String img1;
        private String name;
        private String original_price;
        /**
         * Sales is a string, so sort by it only after parsing.
         */
        private String sales;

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

        public String getOriginal_price() {
            return original_price;
        }

        public String getSales() {
            return sales;
        }
    }
}

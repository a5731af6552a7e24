/*
 * Holds a goods list response: a status code, a num string and entries of id, name, image, cost
 * and sales. It has the same shape as GoodsBean but without an original price.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of home_maylike, score_goods, recommend_goods, like.
public class HomeLikeBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is a String with no link to msg.size().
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
         * Cost and sales are strings, so parse them before sorting or arithmetic.
         */
        private String cost;
        private String id;
        private String img1;
        private String name;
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

        public String getSales() {
            return sales;
        }
    }
}

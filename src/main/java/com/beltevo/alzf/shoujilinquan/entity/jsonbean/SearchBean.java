/*
 * Holds a search answer in which msg is one object carrying two lists side by side, matching goods
 * and matching shops, instead of the single list most of these answers use. None of the classes
 * has a setter or constructor, so values arrive only through reflection-based mapping that matches
 * each field name to a JSON key. Renaming a field drops that key's value without any error.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of dosearch.
public class SearchBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Either list is null when its key is absent. Both getters return the stored list itself, so a
     * change made by one caller is seen by every other holder.
     */
    public static class MsgBean {
        private List<GoodssearchlistBean> goodssearchlist;
        private List<ShopsearchlistBean> shopsearchlist;

        public List<GoodssearchlistBean> getGoodssearchlist() {
            return goodssearchlist;
        }

        public List<ShopsearchlistBean> getShopsearchlist() {
            return shopsearchlist;
        }

        public static class GoodssearchlistBean {
            private String img;
            private String name;
            private String shopid;
            private String sellcount;
            /**
             * Stays 0 when the key is missing, so a missing flag reads the same as an explicit 0.
             */
            private int is_sellout;
            private String price;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getShopid() {
                return shopid;
            }

            public String getSellcount() {
                return sellcount;
            }

            public int getIs_sellout() {
                return is_sellout;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class ShopsearchlistBean {
            private String shoplogo;
            private String shopname;
            private String ordercount;
            private String shopid;
            private int point;

            public String getShoplogo() {
                return shoplogo;
            }

            public String getShopname() {
                return shopname;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public String getShopid() {
                return shopid;
            }

            public int getPoint() {
                return point;
            }
        }
    }
}

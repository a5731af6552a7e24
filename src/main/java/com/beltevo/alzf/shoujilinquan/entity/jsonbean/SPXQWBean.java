/*
 * Holds a reply with goods details: a status code and a list of entries, each describing one item
 * with its prices, stock, delivery settings, shop and up to six images. Types are mixed: cost and
 * original_price are Strings, while delivery_money and satisfy_money are doubles and several flags
 * and counts are ints, so unset numbers read 0 or 0.0 and unset strings read null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_good.
public class SPXQWBean {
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
        private String collection;
        private String cost;
        /**
         * A double, so an unset value reads 0.0, not null, and binary rounding applies to any sum
         * built from it.
         */
        private double delivery_money;
        /**
         * Six image slots as separate fields; unused slots stay null, so each one must be checked.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        /**
         * An int flag that reads 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int is_distribution;
        private String mention;
        private String name;
        private String original_price;
        private String phone;
        private String sales;
        /**
         * satisfy_money, satisfy_num and satisfy_type are three separate values; this class does
         * not combine them.
         */
        private double satisfy_money;
        private int satisfy_num;
        private int satisfy_type;
        /**
         * score is an int, while shopid and stock below are Strings.
         */
        private int score;
        private String shopid;
        private String shopimg;
        private String shopname;
        private String stock;
        private String www;

        public String getAddress() {
            return address;
        }

        public String getCollection() {
            return collection;
        }

        public String getCost() {
            return cost;
        }

        public double getDelivery_money() {
            return delivery_money;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        public String getImg6() {
            return img6;
        }

        public int getIs_distribution() {
            return is_distribution;
        }

        public String getMention() {
            return mention;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPhone() {
            return phone;
        }

        public String getSales() {
            return sales;
        }

        public double getSatisfy_money() {
            return satisfy_money;
        }

        public int getSatisfy_num() {
            return satisfy_num;
        }

        public int getSatisfy_type() {
            return satisfy_type;
        }

        public int getScore() {
            return score;
        }

        public String getShopid() {
            return shopid;
        }

        public String getShopimg() {
            return shopimg;
        }

        public String getShopname() {
            return shopname;
        }

        public String getStock() {
            return stock;
        }

        public String getWww() {
            return www;
        }
    }
}

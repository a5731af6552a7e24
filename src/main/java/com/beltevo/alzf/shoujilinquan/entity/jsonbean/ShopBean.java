/*
 * Describes shops as a list in msg, each entry a flat set of twenty-one text fields read straight
 * from the JSON by name. Every field is a String, including counts and scores, so no number
 * checking happens during mapping and any arithmetic needs an explicit parse. There are no
 * setters, so values arrive only through reflection-based mapping. Field names, including
 * goood_img0 to goood_img2 as spelled, must match the JSON keys exactly.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_shop.
public class ShopBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String add_time;
        private String address;
        private String avatar;
        private String collect;
        private String delivery_service;
        private String delivery_time;
        private String dispensers;
        private String distribution;
        /**
         * The three goood_img fields hold images by index 0, 1 and 2 instead of a list. An absent
         * key leaves its field null, so a shop with fewer images has null later slots.
         */
        private String goood_img0;
        private String goood_img1;
        private String goood_img2;
        private String id;
        private String img1;
        private String phone;
        private String praise;
        /**
         * score and praise arrive as text, so parsing them for display or sorting must handle null
         * and empty values.
         */
        private String score;
        private String service;
        private String shop_card;
        private String shopname;
        private String uid;
        private String www;

        public String getAdd_time() {
            return add_time;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCollect() {
            return collect;
        }

        public String getDelivery_service() {
            return delivery_service;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getDispensers() {
            return dispensers;
        }

        public String getDistribution() {
            return distribution;
        }

        public String getGoood_img0() {
            return goood_img0;
        }

        public String getGoood_img1() {
            return goood_img1;
        }

        public String getGoood_img2() {
            return goood_img2;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getPhone() {
            return phone;
        }

        public String getPraise() {
            return praise;
        }

        public String getScore() {
            return score;
        }

        public String getService() {
            return service;
        }

        public String getShop_card() {
            return shop_card;
        }

        public String getShopname() {
            return shopname;
        }

        public String getUid() {
            return uid;
        }

        public String getWww() {
            return www;
        }
    }
}

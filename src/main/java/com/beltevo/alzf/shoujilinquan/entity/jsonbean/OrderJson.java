/*
 * Builds a request body: the caller sets uid, addressId, tyyhqid and a list of Shop objects, each
 * holding its own fields and a list of Goods. OrderJson and Shop have setters and no getters, so
 * their values are read only by whatever serializes the private fields.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Sent as field "json" of mall_order (actiontype "add").
public class OrderJson {
    private String uid;
    private String addressId;
    private String tyyhqid;
    /**
     * Stored by reference, so changes the caller makes to the list after setShopList show up when
     * the object is serialized.
     */
    private List<Shop> shopList;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setTyyhqid(String tyyhqid) {
        this.tyyhqid = tyyhqid;
    }

    /**
     * Passing null leaves shopList null; no empty list is substituted.
     */
    public void setShopList(List<Shop> shopList) {
        this.shopList = shopList;
    }

    public static class Shop {
        private String shopid;
        private String shopName;
        private String dpyhqid;
        private String comhqid;
        private String beizhu;
        private String peisong;
        private String peisongfei;
        private String ddScore;
        /**
         * Each Shop carries its own goods list; an unset list stays null rather than empty.
         */
        private List<Goods> goodsList;

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setDpyhqid(String dpyhqid) {
            this.dpyhqid = dpyhqid;
        }

        public void setComhqid(String comhqid) {
            this.comhqid = comhqid;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public void setPeisong(String peisong) {
            this.peisong = peisong;
        }

        public void setPeisongfei(String peisongfei) {
            this.peisongfei = peisongfei;
        }

        public void setDdScore(String ddScore) {
            this.ddScore = ddScore;
        }

        public void setGoodsList(List<Goods> goodsList) {
            this.goodsList = goodsList;
        }

        // Same fields as GoodsOBean, which parses these goods when the server sends them back.
        public static class Goods extends GoodsOBean {
        }
    }
}

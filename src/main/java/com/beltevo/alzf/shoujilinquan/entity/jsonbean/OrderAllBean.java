/*
 * Holds a response made of a code string, a cost string and a list of order records, where each
 * record is a MsgBean of string and int values. Every member is a plain field with a getter and a
 * setter, so the class has no logic and enforces no rule across fields. Values go in through the
 * setters or by reflection and come back out unchanged. No constructor is declared, so objects are
 * created through the implicit public no-arg constructor.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class OrderAllBean {

    /**
     * code and cost are kept as text, so any numeric meaning is left to the reader. A value that
     * is never set stays null, not zero.
     */
    private String code;
    private String cost;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * Returns the same list object that was set, not a copy, so a change made through this
     * reference is seen by every holder of it. The result is null when nothing was set, so a loop
     * over it needs a null check first.
     */
    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Declared static so it can be built without an OrderAllBean instance. Reflective creation
     * through its implicit no-arg constructor needs that.
     */
    public static class MsgBean {

        /**
         * 订单id
         */
        private String id;
        private String uid;

        private String dpyhqid;
        private String logistics_status;
        /**
         * is_distribution and is_fpd are ints, so an unset value reads as 0. That cannot be told
         * apart from a 0 that was actually sent.
         */
        private int is_distribution;
        private int is_fpd;

        /**
         * Under JavaBeans naming, getIs_distribution gives the property name is_distribution,
         * which matches the field. getIs_fpd likewise gives is_fpd.
         */
        public int getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(int is_distribution) {
            this.is_distribution = is_distribution;
        }

        public int getIs_fpd() {
            return is_fpd;
        }

        public void setIs_fpd(int is_fpd) {
            this.is_fpd = is_fpd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * 店铺id
         */
        private String shopid;
        /**
         * 地址id
         */
        private String address_id;
        /**
         * 订单添加时间
         */
        private String add_time;
        /**
         * 订单备注信息
         */
        private String beizhu;
        /**
         * 订单详细信息
         */
        private String goods;
        /**
         * 订单号
         */
        private String order_number;
        /**
         * 订单价格
         */
        private String order_price;
        /**
         * Kept as text with no fixed set of allowed values, so any string, including null, passes
         * through unchanged.
         */
        private String order_type;


        /**
         * 配送
         */
        private String peisong;
        /**
         * 配送费用
         */
        private String peisongfei;
        /**
         * 店名
         */
        private String shopname;
        /**
         * 订单状态
         */
        private String status;
        /**
         * tyyhqid and dpyhqid are plain strings like the other ids. Nothing here checks them
         * against each other or against the order.
         */
        private String tyyhqid;

        public String getDpyhqid() {
            return dpyhqid;
        }

        public void setDpyhqid(String dpyhqid) {
            this.dpyhqid = dpyhqid;
        }

        public String getLogistics_status() {
            return logistics_status;
        }

        public void setLogistics_status(String logistics_status) {
            this.logistics_status = logistics_status;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        /**
         * The price is text, for example "12.50". A caller adding it to peisongfei must parse both
         * strings and handle null, since either may be unset.
         */
        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        /**
         * status is a String here, while the MsgBean in OrderDetailsBean keeps status as an int.
         * Copying a value across therefore needs a conversion.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTyyhqid() {
            return tyyhqid;
        }

        public void setTyyhqid(String tyyhqid) {
            this.tyyhqid = tyyhqid;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getPeisong() {
            return peisong;
        }

        public void setPeisong(String peisong) {
            this.peisong = peisong;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getPeisongfei() {
            return peisongfei;
        }

        public void setPeisongfei(String peisongfei) {
            this.peisongfei = peisongfei;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }


}

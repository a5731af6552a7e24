/*
 * Builds an outgoing order payload rather than reading one: it has only setters, and a serializer
 * reads the private fields by name to produce the JSON keys. A setter that is never called leaves
 * its field null. msgBeanList holds one goodid and goodcount pair per cart line.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Sent as field "goodslist" of shopcartorders.
public class ShoppingJsonBean {
    private String uid;
    private String shopid;
    private String remark;
    private String bag_cost;
    private String distributionMoney;
    private String controlcontent;
    private String allMoney;
    /**
     * The list is stored as passed, not copied, so changing it after setMsgBeanList and before
     * serializing changes what is sent.
     */
    private List<MsgBean> msgBeanList;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBag_cost(String bag_cost) {
        this.bag_cost = bag_cost;
    }

    public void setDistributionMoney(String distributionMoney) {
        this.distributionMoney = distributionMoney;
    }

    public void setControlcontent(String controlcontent) {
        this.controlcontent = controlcontent;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public void setMsgBeanList(List<MsgBean> msgBeanList) {
        this.msgBeanList = msgBeanList;
    }

    public static class MsgBean {
        private String goodid;
        private String goodcount;

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public void setGoodcount(String goodcount) {
            this.goodcount = goodcount;
        }
    }
}

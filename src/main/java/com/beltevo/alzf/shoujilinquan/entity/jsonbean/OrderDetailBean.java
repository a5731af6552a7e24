/*
 * Holds the details of one order as ten String fields read through getters; unlike most classes
 * here it has no code or msg wrapper.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The "msg" object of the answer of sel_mall_order.
public class OrderDetailBean {
    private String add_time;
    private String address;
    private String beizhu;
    private String contactname;
    /**
     * ddScore, less_money, order_price and peisongfei are text, so parse them before any sum.
     */
    private String ddScore;
    private String less_money;
    private String order_price;
    /**
     * peisong and peisongfei are separate fields; nothing here relates one to the other.
     */
    private String peisong;
    private String peisongfei;
    private String phone;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getContactname() {
        return contactname;
    }

    public String getDdScore() {
        return ddScore;
    }

    public String getLess_money() {
        return less_money;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPeisong() {
        return peisong;
    }

    public String getPeisongfei() {
        return peisongfei;
    }

    public String getPhone() {
        return phone;
    }
}

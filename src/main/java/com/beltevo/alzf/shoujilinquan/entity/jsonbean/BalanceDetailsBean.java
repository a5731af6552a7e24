/*
 * Exposes one balance flow record through getters only. Every field, the amount included, is a
 * string as sent.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The "msg" object of the answer of water_details, details_bonus_water.
public class BalanceDetailsBean {
    private String add_time;
    /**
     * Text, so totals need parsing before any arithmetic; for example "12.50" becomes 12.5.
     */
    private String amount;
    private String is_shop;
    private String order_number;
    private String pay_type;
    private String type;

    public String getAdd_time() {
        return add_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getType() {
        return type;
    }
}

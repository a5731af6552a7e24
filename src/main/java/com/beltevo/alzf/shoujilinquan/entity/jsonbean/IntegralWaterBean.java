package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of sel_score.
public class IntegralWaterBean {
    private String add_time;
    private String is_spend;
    private String score;
    private String shopname;
    /**
     * type is an int and defaults to 0 when absent, while is_spend stays a String and compares by
     * equals.
     */
    private int type;

    public String getAdd_time() {
        return add_time;
    }

    public String getIs_spend() {
        return is_spend;
    }

    public String getScore() {
        return score;
    }

    public String getShopname() {
        return shopname;
    }

    public int getType() {
        return type;
    }
}

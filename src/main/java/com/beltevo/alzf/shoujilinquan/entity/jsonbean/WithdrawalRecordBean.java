package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of person_withdraw_recode, list_withdraw_bonus.
public class WithdrawalRecordBean {
    private String add_time;
    /**
     * amount is text. Parse it before arithmetic.
     */
    private String amount;
    private String id;
    private String pay_type;
    /**
     * status is a number. An absent key reads as 0, the same as an explicit 0.
     */
    private int status;

    public String getAdd_time() {
        return add_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public int getStatus() {
        return status;
    }
}

/*
 * Read-only record of one withdrawal: amounts, accounts, card, type and time are kept as the
 * strings received, and each getter returns its field unchanged, without parsing or checks.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The "msg" of details_withdraw_bonus, or an item of the "msg" list of person_withdraw_recode.
public class WithdrawalDetailsBean {
    private String add_time;
    private String alipay_account;
    private String amount;
    private String bonus_bl;
    private String brokerage;
    private String description;
    private String id;
    private String pay_type;
    /**
     * The only int field; what its codes mean is decided by callers, not here. Amounts such as
     * amount and brokerage are strings and must be parsed before any arithmetic.
     */
    private int status;
    private String tixian_card;
    private String tixian_type;

    public String getAdd_time() {
        return add_time;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAmount() {
        return amount;
    }

    public String getBonus_bl() {
        return bonus_bl;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getDescription() {
        return description;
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

    public String getTixian_card() {
        return tixian_card;
    }

    public String getTixian_type() {
        return tixian_type;
    }
}

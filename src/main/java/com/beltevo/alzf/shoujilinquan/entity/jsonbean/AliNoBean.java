/*
 * Exposes a withdrawal account, with its Alipay and bank details together, through getters only.
 * Nothing in the class assigns the fields.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The "msg" of find_withdraw_account, shop_add_alipay and shop_add_bank (an item of it for actiontype "get").
public class AliNoBean {
    private String account_bank;
    private String alipay_account;
    /**
     * alipay_type and bank_type are ints, so an absent key reads as 0.
     */
    private int alipay_type;
    /**
     * bank, bank_card and account_bank are separate strings; none of them is checked or formatted
     * here.
     */
    private String bank;
    private String bank_card;
    private int bank_type;
    private String id;
    private String id_card;
    private String name;
    private String phone;

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getAlipay_type() {
        return alipay_type;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_card() {
        return bank_card;
    }

    public int getBank_type() {
        return bank_type;
    }

    public String getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

/*
 * Exposes the fields of one refund request through getters only. Nothing here assigns them, so
 * they get their values when the JSON is mapped onto the class.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The "msg" object of the answer of selGroundsForRefunds.
public class AfterSaleBean {
    /**
     * img1 to img6 are six fixed picture slots rather than a list, so an unused slot reads as null
     * or as whatever the server sends.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String money;
    private String reason;
    private String remarks;
    private String shopname;
    /**
     * A single string, not a list; any list it holds must be parsed from it separately.
     */
    private String shoppingListInfoList;
    /**
     * An int, so a missing key reads as 0.
     */
    private int type;

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    public String getImg6() {
        return img6;
    }

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoppingListInfoList() {
        return shoppingListInfoList;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds one cart line for LitePal: which shop and goods it is, the two chosen specifications,
 * quantities and prices as text, and numeric score, satisfy and delivery fields. Setters fill the
 * row and the inherited save or update writes each field as a column; because shopId sits on every
 * line, lines of the same shop can be found by querying that column.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A cart line of one user (LitePal row), keyed by shop, goods and both spec ids.
 */
public class ShoppingTrolleyDataBean extends DataSupport {
    private String uid;
    private String shopId;
    private String shopName;
    private String shopUrl;
    /**
     * The same goods with specs A and B versus A and C gives two rows, since both spec ids count
     * toward a line's identity.
     */
    private String spId;
    private String spName;
    private String spUrl;
    /**
     * allNumber, number, price and delPrice are text, so a total such as 2 × "9.90" must parse
     * both values before multiplying, and a null or non-numeric string makes that parsing fail.
     */
    private String allNumber;
    private String delPrice;
    private String price;
    private String number;
    /**
     * Each spec id is kept with its display name; pair 1 and pair 2 are set separately, and an
     * unset pair stays null.
     */
    private String jtGuigeId1;
    private String jtGuigeName1;
    private String jtGuigeId2;
    private String jtGuigeName2;
    /**
     * score and the satisfy fields are primitives, so an unset row holds 0 or 0.0, and LitePal's
     * update ignores these defaults unless setToDefault is called with the column name.
     */
    private int score;
    private int satisfyType;
    private int satisfyNum;
    private double satisfyMoney;
    private double deliveryMoney;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpUrl() {
        return spUrl;
    }

    public void setSpUrl(String spUrl) {
        this.spUrl = spUrl;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getDelPrice() {
        return delPrice;
    }

    public void setDelPrice(String delPrice) {
        this.delPrice = delPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getJtGuigeId1() {
        return jtGuigeId1;
    }

    public void setJtGuigeId1(String jtGuigeId1) {
        this.jtGuigeId1 = jtGuigeId1;
    }

    public String getJtGuigeName1() {
        return jtGuigeName1;
    }

    public void setJtGuigeName1(String jtGuigeName1) {
        this.jtGuigeName1 = jtGuigeName1;
    }

    public String getJtGuigeId2() {
        return jtGuigeId2;
    }

    public void setJtGuigeId2(String jtGuigeId2) {
        this.jtGuigeId2 = jtGuigeId2;
    }

    public String getJtGuigeName2() {
        return jtGuigeName2;
    }

    public void setJtGuigeName2(String jtGuigeName2) {
        this.jtGuigeName2 = jtGuigeName2;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSatisfyType() {
        return satisfyType;
    }

    public void setSatisfyType(int satisfyType) {
        this.satisfyType = satisfyType;
    }

    public int getSatisfyNum() {
        return satisfyNum;
    }

    public void setSatisfyNum(int satisfyNum) {
        this.satisfyNum = satisfyNum;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setSatisfyMoney(double satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }
}

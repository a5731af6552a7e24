/*
 * Holds one take-away cart line for LitePal: the setters fill shop, goods, price and quantity
 * fields, and the inherited save or update writes them as columns. Text fields start as null and
 * numeric or boolean ones as 0 or false, so a row saved without a setter call stores those
 * defaults.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A take-away cart line of one user (LitePal row), keyed by shopid and goodid.
 */
public class ShoppingTrolleyBean extends DataSupport {
    private String uid;
    private String shopid;
    private String shopName;
    private String goodid;
    private String goods;
    private String picture;
    /**
     * price is text, unlike money and bagcost, which are doubles, so arithmetic over it needs
     * parsing first, for example "12.5" to 12.5.
     */
    private String price;
    private String type;
    private String createtime;
    private String hotMerchandise;
    /**
     * monthly, number and count are plain ints with no range check here, so negative or
     * overflowing values are stored as given.
     */
    private int monthly;
    private boolean sellOut;
    private boolean rest;
    /**
     * LitePal's update skips fields that hold their Java default, so setting number to 0 and
     * calling update keeps the old stored number unless setToDefault("number") is used.
     */
    private int number;
    /**
     * Amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs rounding
     * before display.
     */
    private double money;
    private double bagcost;
    private int count;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHotMerchandise() {
        return hotMerchandise;
    }

    public void setHotMerchandise(String hotMerchandise) {
        this.hotMerchandise = hotMerchandise;
    }

    public int getMonthly() {
        return monthly;
    }

    public void setMonthly(int monthly) {
        this.monthly = monthly;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public void setSellOut(boolean sellOut) {
        this.sellOut = sellOut;
    }

    public boolean isRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBagcost() {
        return bagcost;
    }

    public void setBagcost(double bagcost) {
        this.bagcost = bagcost;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

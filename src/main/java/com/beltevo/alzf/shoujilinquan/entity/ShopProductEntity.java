/*
 * Holds one shop product as five plain strings, filled by one of two constructors and read or
 * changed through matching getters and setters; nothing here parses or checks them, so pCost stays
 * text.
 */
package com.beltevo.alzf.shoujilinquan.entity;

public class ShopProductEntity {
    private String shopid;
    private String pImage;
    private String pName;
    private String pXiao;
    private String pCost;

    /**
     * Takes the arguments in field order, and all are Strings, so swapping pName and pXiao at a
     * call site still compiles.
     */
    public ShopProductEntity(String shopid, String pImage, String pName, String pXiao, String pCost) {
        this.shopid = shopid;
        this.pImage = pImage;
        this.pName = pName;
        this.pXiao = pXiao;
        this.pCost = pCost;
    }

    /**
     * Leaves shopid null, so a product built here has no shop link until setShopid is called.
     */
    public ShopProductEntity(String pImage, String pName, String pXiao, String pCost) {
        this.pImage = pImage;
        this.pName = pName;
        this.pXiao = pXiao;
        this.pCost = pCost;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getpImage() {
        return pImage;
    }

    public void setpImage(String pImage) {
        this.pImage = pImage;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpXiao() {
        return pXiao;
    }

    public void setpXiao(String pXiao) {
        this.pXiao = pXiao;
    }

    public String getpCost() {
        return pCost;
    }

    public void setpCost(String pCost) {
        this.pCost = pCost;
    }
}

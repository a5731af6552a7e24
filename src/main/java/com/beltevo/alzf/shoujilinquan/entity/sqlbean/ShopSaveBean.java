/*
 * Holds one saved-shop row for LitePal, which stores each private field as a column when the
 * inherited save is called; the setters fill the row before that.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A collected shop of one user (LitePal row).
 */
public class ShopSaveBean extends DataSupport {
    /**
     * uid ties the row to its user; this class can set it but has no getter to read it back.
     */
    private String uid;
    private String shopId;
    private String name;
    private String url;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

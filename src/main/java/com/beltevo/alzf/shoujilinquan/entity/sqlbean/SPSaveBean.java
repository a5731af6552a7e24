package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A collected goods of one user (LitePal row); the goods id is kept in column spId, as DBHelper
 * queries it.
 */
public class SPSaveBean extends DataSupport {
    /**
     * Field names are the LitePal column names. The uid has no getter, so set it before saving.
     */
    private String uid;
    private String spId;
    private String name;
    /**
     * Price is text as shown, so parse it before any arithmetic.
     */
    private String price;
    private String url;
    private String fk;

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns spId, the goods id, and not the LitePal row id.
     */
    public String getId() {
        return spId;
    }

    public void setId(String spId) {
        this.spId = spId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFk() {
        return fk;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }
}

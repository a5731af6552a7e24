/*
 * Holds one receivable coupon as six string fields. Each field has a getter and a setter, and all
 * start null.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A shop coupon that can be received; status "0" not yet received, "1" received.
 */
public class ReceiveInfo {
    private String id;
    /**
     * manjian and youhui are kept as text, so any arithmetic on them needs parsing first.
     */
    private String manjian;
    private String youhui;
    private String time;
    private String shopid;
    /**
     * Kept as a string code, so a check for received must compare with "1" using equals. setStatus
     * lets a row flip to received in place.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManjian() {
        return manjian;
    }

    public void setManjian(String manjian) {
        this.manjian = manjian;
    }

    public String getYouhui() {
        return youhui;
    }

    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one goods line as mutable fields with getters and setters. It is Serializable, so the
 * whole object can be written out and read back, as when it is handed between screens.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;

/**
 * A goods line handed to the place-order screen.
 */
public class ShopProduct implements Serializable {
    private String id;
    private String goods;
    private String picture;
    /**
     * Price is text while number is an int, so a line total needs the price parsed first; for
     * example "12.5" with number 2 gives 25.0.
     */
    private String price;
    private int number;

    public String getId() {
        return id;
    }

    public String getGoods() {
        return goods;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

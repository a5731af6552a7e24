/*
 * Holds one goods line of an order as three values fixed by the constructor. With no setters, a
 * line cannot change after it is built, so a changed line needs a new object.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One goods line of an order: name, count and cost.
 */
public class OrderDetailsInfo {
    private String goodsname;
    private int goodscount;
    private double goodscost;

    public OrderDetailsInfo(String goodsname, int goodscount, double goodscost) {
        this.goodsname = goodsname;
        this.goodscount = goodscount;
        this.goodscost = goodscost;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getGoodscount() {
        return goodscount;
    }

    public double getGoodscost() {
        return goodscost;
    }
}

/*
 * Holds one status step as four values fixed by the constructor, with getters only and no way to
 * change them afterwards.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One step of an order's status history; statu is the order's current status code.
 */
public class OrderStatusInfo {
    /**
     * Short title of the step; ststusdesc holds its longer description beside it.
     */
    private String statustitle;
    private String ststusdesc;
    /**
     * Time the step was added, kept exactly as the string given, with no parsing.
     */
    private String addtime;
    private int statu;

    public OrderStatusInfo(String statustitle, String ststusdesc, String addtime, int statu) {
        this.statustitle = statustitle;
        this.ststusdesc = ststusdesc;
        this.addtime = addtime;
        this.statu = statu;
    }

    public String getStatustitle() {
        return statustitle;
    }

    public String getStstusdesc() {
        return ststusdesc;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatu() {
        return statu;
    }
}

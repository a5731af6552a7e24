/*
 * Read-only row of five strings with getters only; with no setting constructor or setter, values
 * arrive only by reflection.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One redeem-code row.
 */
public class DHMInfo {
    private String name;
    private String duihuanma;
    private String time;
    private String youhui;
    private String manjie;

    public String getName() {
        return name;
    }

    public String getDuihuanma() {
        return duihuanma;
    }

    public String getTime() {
        return time;
    }

    public String getYouhui() {
        return youhui;
    }

    public String getManjie() {
        return manjie;
    }
}

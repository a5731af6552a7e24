package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One line of the orange tree news: who, how many oranges, when.
 */
public class OrangeTreeInfo {
    private String name;
    /**
     * Kept as the string given; parse it before doing arithmetic.
     */
    private String number;
    private String time;

    /**
     * There are no setters, so the values are fixed at construction.
     */
    public OrangeTreeInfo(String name, String number, String time) {
        this.name = name;
        this.number = number;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }
}

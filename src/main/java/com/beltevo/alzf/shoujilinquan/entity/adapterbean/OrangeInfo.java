/*
 * Carries one balance record as values fixed at construction, with getters only. The two
 * constructors differ only in whether an id is given.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One balance or orange record; type "1" is income, "2" is expense.
 */
public class OrangeInfo {
    /**
     * Stays null when the four-argument constructor is used, so callers that need getId must build
     * with the five-argument form.
     */
    private String id;
    private String text;
    private String time;
    private double money;
    /**
     * Kept as a string code, so comparisons need equals rather than ==.
     */
    private String type;

    public OrangeInfo(String text, String time, double money, String type) {
        this.text = text;
        this.time = time;
        this.money = money;
        this.type = type;
    }

    public OrangeInfo(String id, String text, String time, double money, String type) {
        this.id = id;
        this.text = text;
        this.time = time;
        this.money = money;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public double getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }
}

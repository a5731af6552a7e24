/*
 * Holds one withdrawal record as five strings, each with a getter and a setter and null until set.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One withdrawal record; status "0", "1" or "2" as the server sends it.
 */
public class WithdrawalRecordInfo {
    private String id;
    private String name;
    private String time;
    /**
     * Money stays text as the server sends it, so sums or comparisons need parsing first.
     */
    private String money;
    /**
     * Compared as a string, so match it with equals against "0", "1" or "2"; an int 0 would not
     * match.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One bonus-water row, filled by Gson; type is the server record code (9..17).
 */
public class BonusInfo {
    private String name;
    private String memberId;
    private String time;
    /**
     * A missing type parses to 0, which lies outside the 9..17 codes.
     */
    private int type;
    /**
     * Kept as text as received.
     */
    private String money;

    public String getName() {
        return name;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}

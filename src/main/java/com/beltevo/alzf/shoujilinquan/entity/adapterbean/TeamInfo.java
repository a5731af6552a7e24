/*
 * Exposes a team member row through getters only. Nothing in the class assigns its fields, so
 * their values come from deserialization.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A team member row, filled by Gson; status 0 not activated, 1 or 2 activated.
 */
public class TeamInfo {
    private String url;
    private String name;
    private String phone;
    private int num;
    /**
     * Only 0 means not activated, so a check for activation must accept both 1 and 2, not only 1.
     */
    private int status;
    private String time;
    private String superName;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getSuperName() {
        return superName;
    }
}

/*
 * Holds six strings of an invitation, fixed by the constructor and read through getters only.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * An interview invitation.
 */
public class InvitemsgEntity {
    private String company_name;
    private String logo;
    private String title;
    private String id;
    private String position;
    private String time;

    /**
     * Every parameter is a String, so the compiler cannot catch arguments given in the wrong
     * order; company_name comes first and id fourth.
     */
    public InvitemsgEntity(String company_name, String logo, String title, String id,
                           String position, String time) {
        this.company_name = company_name;
        this.logo = logo;
        this.title = title;
        this.id = id;
        this.position = position;
        this.time = time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getTime() {
        return time;
    }
}

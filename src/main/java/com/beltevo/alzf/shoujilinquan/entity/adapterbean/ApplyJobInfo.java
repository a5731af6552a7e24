/*
 * Read-only row of job-application fields; with no constructor or setters, values can arrive only
 * by reflection-based filling.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.util.List;

/**
 * One job application row, filled by Gson from the server list.
 */
public class ApplyJobInfo {
    private String url;
    private String name;
    private String price;
    private String time;
    private String company;
    private String address;
    /**
     * An int code that reads 0 when the source data leaves it out.
     */
    private int status;
    /**
     * May be null when the source has no tags, so check before iterating.
     */
    private List<String> tags;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }
}

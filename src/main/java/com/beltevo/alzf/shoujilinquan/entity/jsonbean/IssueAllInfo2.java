/*
 * An item built in code rather than read from a response. Id, url and name come from the
 * constructor, and there are no setters.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// A home-page category icon (second row); same shape as adapterbean.IssueAllInfo.
public class IssueAllInfo2 {
    private String id;
    private String url;
    /**
     * No constructor or setter assigns drawable, so getDrawable always returns 0.
     */
    private int drawable;
    private String name;

    /**
     * Stores its arguments as given, with no null checks.
     */
    public IssueAllInfo2(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}

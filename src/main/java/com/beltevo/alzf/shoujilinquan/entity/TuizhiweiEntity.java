/*
 * Holds three strings for a job entry, an id, a title and the zhiweiSclary value, all set by the
 * single constructor and open to change through setters.
 */
package com.beltevo.alzf.shoujilinquan.entity;

public class TuizhiweiEntity {
    private String zhiweiId;
    private String zhiweiTitle;
    private String zhiweiSclary;

    /**
     * No no-argument constructor exists, so every instance starts with all three values exactly as
     * passed, null included.
     */
    public TuizhiweiEntity(String zhiweiId, String zhiweiTitle, String zhiweiSclary) {
        this.zhiweiId = zhiweiId;
        this.zhiweiTitle = zhiweiTitle;
        this.zhiweiSclary = zhiweiSclary;
    }

    public String getZhiweiId() {
        return zhiweiId;
    }

    public void setZhiweiId(String zhiweiId) {
        this.zhiweiId = zhiweiId;
    }

    public String getZhiweiTitle() {
        return zhiweiTitle;
    }

    public void setZhiweiTitle(String zhiweiTitle) {
        this.zhiweiTitle = zhiweiTitle;
    }

    public String getZhiweiSclary() {
        return zhiweiSclary;
    }

    public void setZhiweiSclary(String zhiweiSclary) {
        this.zhiweiSclary = zhiweiSclary;
    }
}

package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of index_banner.
public class BannersBean {
    private String banner_id;
    /**
     * An int, so a missing key reads as 0; banner_id stays a string.
     */
    private int banner_type;
    private String img;
    private String name;

    public String getBanner_id() {
        return banner_id;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}

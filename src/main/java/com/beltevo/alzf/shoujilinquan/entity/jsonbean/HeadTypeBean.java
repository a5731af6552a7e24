package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of headlines_type.
public class HeadTypeBean {
    /**
     * One list item, so no code field; id stays a String.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

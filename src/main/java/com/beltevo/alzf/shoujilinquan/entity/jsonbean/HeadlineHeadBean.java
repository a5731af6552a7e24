package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of headlines_head.
public class HeadlineHeadBean {
    /**
     * One list item, so no code field; info_id stays a String, not a number.
     */
    private String content;
    private String img;
    private String info_id;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getInfo_id() {
        return info_id;
    }
}

package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

/**
 * A saved search text of one user (LitePal row).
 */
public class SearchHistoryBean extends DataSupport {
    /**
     * Set before saving so that each user's searches stay apart.
     */
    private String uid;
    /**
     * Nothing here prevents the same text from being saved twice.
     */
    private String text;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

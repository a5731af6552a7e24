/*
 * Pairs a tag with its list of RightClassInfo entries. Both start null and are filled only by
 * setters.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.util.List;

/**
 * A group of subcategories under one tag.
 */
public class RightInfo {
    private String tag;
    private List<RightClassInfo> rightClassInfoList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<RightClassInfo> getRightClassInfoList() {
        return rightClassInfoList;
    }

    /**
     * Keeps the caller's list reference, so edits to that list after the call show here too.
     */
    public void setRightClassInfoList(List<RightClassInfo> rightClassInfoList) {
        this.rightClassInfoList = rightClassInfoList;
    }
}

/*
 * Pairs a tag string with a list of SPXZXZInfo entries. Both are plain fields set and read through
 * getters and setters, and both stay null until set.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import com.beltevo.alzf.shoujilinquan.entity.SPXZXZInfo;

import java.util.List;

public class SPXZInfo {

    private String tag;
    private List<SPXZXZInfo> xzList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<SPXZXZInfo> getXzList() {
        return xzList;
    }

    public void setXzList(List<SPXZXZInfo> xzList) {
        this.xzList = xzList;
    }
}

/*
 * Holds one entry made of an id, a head-image URL, a user name, a double pf, a time string, pj
 * text and a list of URL strings. A PJInfo.Builder gathers the values, and build() hands the
 * builder to the constructor. After construction, each field also has a getter and setter, so the
 * entry stays changeable.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.util.List;

public class PJInfo {

    private String id;

    private String headUrl;

    private String userName;

    private double pf;

    private String time;

    private String pj;

    /**
     * The list is stored by reference, not copied, so changes made to that list anywhere show up
     * here.
     */
    private List<String> urls;

    /**
     * Copies the seven builder fields. Fields left unset arrive as null or 0.0, and a null builder
     * throws NullPointerException.
     */
    public PJInfo(Builder builder) {
        id = builder.id;
        headUrl = builder.headUrl;
        userName = builder.userName;
        pf = builder.pf;
        time = builder.time;
        pj = builder.pj;
        urls = builder.urls;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getPf() {
        return pf;
    }

    public void setPf(double pf) {
        this.pf = pf;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPj() {
        return pj;
    }

    public void setPj(String pj) {
        this.pj = pj;
    }

    /**
     * Returns the stored list itself, which is null if it was never set, so callers should check
     * before iterating.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public static class Builder {

        private String id;

        private String headUrl;

        private String userName;

        private double pf;

        private String time;

        private String pj;

        private List<String> urls;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setPf(double pf) {
            this.pf = pf;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setPj(String pj) {
            this.pj = pj;
            return this;
        }

        public Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        /**
         * Objects built from the same builder share one urls list, so adding to that list after
         * build() changes every object built from it.
         */
        public PJInfo build() {
            return new PJInfo(this);
        }
    }
}

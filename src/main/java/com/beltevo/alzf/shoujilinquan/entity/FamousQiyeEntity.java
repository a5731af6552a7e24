/*
 * Holds three strings fixed at construction and exposed only through getters; there are no
 * setters, so a changed company needs a new instance.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A well-known company: id, name and logo.
 */
public class FamousQiyeEntity {
    private String qiyeId;
    private String qiyeName;
    private String qiyeImage;

    public FamousQiyeEntity(String qiyeId, String qiyeName, String qiyeImage) {
        this.qiyeId = qiyeId;
        this.qiyeName = qiyeName;
        this.qiyeImage = qiyeImage;
    }

    public String getQiyeId() {
        return qiyeId;
    }

    public String getQiyeName() {
        return qiyeName;
    }

    public String getQiyeImage() {
        return qiyeImage;
    }
}

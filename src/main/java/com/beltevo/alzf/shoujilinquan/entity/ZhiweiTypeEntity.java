/*
 * Holds a category's id and subcategory strings, fixed by the constructor and exposed only through
 * getters.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A job category: id and name.
 */
public class ZhiweiTypeEntity {
    private String id;
    private String subcategory;

    public ZhiweiTypeEntity(String id, String subcategory) {
        this.id = id;
        this.subcategory = subcategory;
    }

    public String getId() {
        return id;
    }

    public String getSubcategory() {
        return subcategory;
    }
}

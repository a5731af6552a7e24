/*
 * Mutable pair of id and name strings with plain getters and setters; both are null until set.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * One selectable value of a goods specification.
 */
public class SPXZXZInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

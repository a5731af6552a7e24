/*
 * Holds a category through one of three constructors: the url forms leave drawable 0, the drawable
 * form leaves url null, and only the four-argument form sets attributes, which is otherwise 0.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;

/**
 * A publish category; the picture is either a url or a local drawable.
 */
public class IssueAllInfo implements Serializable {
    /**
     * Implementing Serializable lets the object travel in an Intent or Bundle; every field is a
     * String or int, which serialize as they are.
     */
    private String id;
    private String url;
    private int drawable;
    private String name;
    private int attributes;

    public IssueAllInfo(String id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public IssueAllInfo(String id, int drawable, String name) {
        this.id = id;
        this.drawable = drawable;
        this.name = name;
    }

    public IssueAllInfo(String id, String url, String name, int attributes) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getAttributes() {
        return attributes;
    }
}

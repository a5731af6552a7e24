package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A hot profession name.
 */
public class HotzhiyeEntity {
    /**
     * No constructor or setter, so this is set only by reflective parsing and is otherwise null.
     */
    private String zhiyeName;

    public String getZhiyeName() {
        return zhiyeName;
    }
}

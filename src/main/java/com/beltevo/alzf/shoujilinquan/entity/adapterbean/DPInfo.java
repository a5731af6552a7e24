package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A shop in the favourites list; shoucang tells whether it is collected on the server.
 */
public class DPInfo {
    private String id;
    private String name;
    private String url;
    /**
     * Fixed at construction with no setter; a changed collect state needs a new DPInfo.
     */
    private boolean shoucang;

    public DPInfo(String id, String name, String url, boolean shoucang) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.shoucang = shoucang;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShoucang() {
        return shoucang;
    }
}

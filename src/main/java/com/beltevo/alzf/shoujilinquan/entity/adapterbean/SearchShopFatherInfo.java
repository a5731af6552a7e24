package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A group header of the search result: text and icon resource.
 */
public class SearchShopFatherInfo {
    private String text;
    /**
     * An int resource id, not an image.
     */
    private int drawable;

    public String getText() {
        return text;
    }

    public int getDrawable() {
        return drawable;
    }
}

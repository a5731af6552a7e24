package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One delivery-way choice; allText is written by the adapter from the row position.
 */
public class DistributionInfo {
    private String id;
    private String allText;

    public String getId() {
        return id;
    }

    public String getAllText() {
        return allText;
    }

    /**
     * Overwritten by the adapter when it binds the row, so the text follows the position.
     */
    public void setAllText(String allText) {
        this.allText = allText;
    }
}

package com.beltevo.alzf.shoujilinquan.utils;

/** One region (province, city or district) of the address picker. */
public class AddressBean {
    private String region_id;
    private String region_name;

    /**
     * Both values are stored as given, with no check for null or empty.
     */
    public AddressBean(String region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}

/*
 * Holds a delivery address built through its nested Builder: callers chain setters on Builder,
 * then call build, which passes the Builder to the private constructor to copy every field. The
 * bean has only getters, so each instance keeps the values it was built with. Strings left unset
 * stay null, and a distance left unset stays 0 and so reads as within range.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A delivery address; distance 0 means it is within the shop's range.
 */
public class HarvestAddressBean {
    private String address_id;
    private String consignee;
    private String mobile;
    private String ssq;
    private String address;
    private String defaults;
    private int distance;

    /**
     * Private, so build is the only way to get an instance; the fields are copied, so later
     * Builder calls do not change a built bean.
     */
    private HarvestAddressBean(Builder builder) {
        address_id = builder.address_id;
        consignee = builder.consignee;
        mobile = builder.mobile;
        ssq = builder.ssq;
        address = builder.address;
        defaults = builder.defaults;
        distance = builder.distance;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSsq() {
        return ssq;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaults() {
        return defaults;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Each setter returns this for chaining, and a Builder can be reused: every build call makes a
     * new bean from its current values.
     */
    public static class Builder {
        private String address_id;
        private String consignee;
        private String mobile;
        private String ssq;
        private String address;
        private String defaults;
        private int distance;

        public Builder setAddress_id(String address_id) {
            this.address_id = address_id;
            return this;
        }

        public Builder setConsignee(String consignee) {
            this.consignee = consignee;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setSsq(String ssq) {
            this.ssq = ssq;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setDefaults(String defaults) {
            this.defaults = defaults;
            return this;
        }

        public Builder setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public HarvestAddressBean build() {
            return new HarvestAddressBean(this);
        }
    }
}

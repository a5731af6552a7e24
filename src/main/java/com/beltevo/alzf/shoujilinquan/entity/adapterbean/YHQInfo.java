/*
 * Builds a coupon through the nested Builder, which collects id, yh, manjian and time and passes
 * itself to the private constructor. Those four fields then stay fixed. allText is the one field
 * that can change, through setAllText.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A coupon: save yh when the order reaches manjian; allText is the label shown once chosen.
 */
public class YHQInfo {
    private String id;
    private String yh;
    /**
     * The threshold and the saving are strings, so comparing an order total with manjian needs
     * parsing first; for example "50" becomes 50.0.
     */
    private String manjian;
    private String time;
    /**
     * Not part of the Builder, so it is null right after build until setAllText is called.
     */
    private String allText;

    private YHQInfo(Builder builder) {
        id = builder.id;
        yh = builder.yh;
        manjian = builder.manjian;
        time = builder.time;
    }

    public String getId() {
        return id;
    }

    public String getYh() {
        return yh;
    }

    public String getManjian() {
        return manjian;
    }

    public String getTime() {
        return time;
    }

    public String getAllText() {
        return allText;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }

    public static class Builder {
        private String id;
        private String yh;
        private String manjian;
        private String time;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setYh(String yh) {
            this.yh = yh;
            return this;
        }

        public Builder setManjian(String manjian) {
            this.manjian = manjian;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public YHQInfo build() {
            return new YHQInfo(this);
        }
    }
}

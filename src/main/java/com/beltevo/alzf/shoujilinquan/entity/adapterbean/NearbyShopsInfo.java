/*
 * Holds one shop listing, built through the nested Builder: its chained setters store values and
 * return the same builder, and build() passes it to the private constructor, which copies all
 * nineteen values into a new object. Fields never set keep Java defaults: null for strings, 0 for
 * numbers and false for flags. After building, the object is still mutable through its own
 * setters, and the builder can be reused without affecting objects already built. The boolean
 * isAddress and the String address share the setter name setAddress, so the argument type alone
 * picks which one changes.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class NearbyShopsInfo {

    private String url;
    private String name;
    private int sold;
    /**
     * Distance is text, unlike lat and lng, so nothing here computes it from the coordinates; it
     * holds whatever the caller passed.
     */
    private String distance;
    private boolean isRest;
    private String address;
    /**
     * A flag separate from address; the two are never checked against each other, so isAddress can
     * be true while address is null.
     */
    private boolean isAddress;
    /**
     * Any int is stored; no range is enforced here.
     */
    private int pentacleNumber;
    private double sendingFee;
    private double deliveryCost;
    private boolean isTag;
    private boolean isFee;
    /**
     * Coordinates kept as doubles with no range check; a builder that never sets them leaves both
     * at 0.0.
     */
    private double lat;
    private double lng;
    /**
     * Shop id as text, carried unchanged from the builder; this class never checks it for null or
     * duplicates.
     */
    private String shopID;
    private boolean is_collection;
    private String notice_info;


    private String shoptypename;
    private String title;

    /**
     * Private, so objects come only from Builder.build(). A new field must be declared in both
     * classes and copied here; without the copy line it stays at its default in every built
     * object.
     */
    private NearbyShopsInfo(Builder builder) {
        url = builder.url;
        name = builder.name;
        sold = builder.sold;
        distance = builder.distance;
        isRest = builder.isRest;
        address = builder.address;
        isAddress = builder.isAddress;
        pentacleNumber = builder.pentacleNumber;
        sendingFee = builder.sendingFee;
        deliveryCost = builder.deliveryCost;
        isTag = builder.isTag;
        isFee = builder.isFee;
        lat=builder.lat;
        lng=builder.lng;
        shopID=builder.shopID;
        is_collection=builder.is_collection;
        notice_info=builder.notice_info;
        shoptypename=builder.shoptypename;
        title=builder.title;

    }

    public String getShoptypename() {
        return shoptypename;
    }

    public void setShoptypename(String shoptypename) {
        this.shoptypename = shoptypename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public String getNotice_info() {
        return notice_info;
    }

    public void setNotice_info(String notice_info) {
        this.notice_info = notice_info;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isAddress() {
        return isAddress;
    }

    /**
     * Overload of setAddress taking a boolean: setAddress(true) sets the isAddress flag, while
     * setAddress("x") below replaces the address text.
     */
    public void setAddress(boolean address) {
        isAddress = address;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public boolean isFee() {
        return isFee;
    }

    public void setFee(boolean fee) {
        isFee = fee;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isRest() {
        return isRest;
    }

    public void setRest(boolean rest) {
        isRest = rest;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The String overload; setAddress(null) compiles and resolves here, since null cannot be a
     * boolean.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public int getPentacleNumber() {
        return pentacleNumber;
    }

    public void setPentacleNumber(int pentacleNumber) {
        this.pentacleNumber = pentacleNumber;
    }

    public double getSendingFee() {
        return sendingFee;
    }

    public void setSendingFee(double sendingFee) {
        this.sendingFee = sendingFee;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    /**
     * Builder fields mirror the outer fields one for one. Only twelve of them have getters here;
     * lat, lng, shopID, is_collection, notice_info, shoptypename and title can be set but not read
     * back from the builder.
     */
    public static class Builder {
        private String url;
        private String name;
        private int sold;
        private String distance;
        private boolean isRest;
        private String address;
        private boolean isAddress;
        private int pentacleNumber;
        private double sendingFee;
        private double deliveryCost;
        private boolean isTag;
        private boolean isFee;
        private double lat;
        private double lng;
        private String shopID;
        private boolean is_collection;
        private String notice_info;
        private String shoptypename;
        private String title;
        public Builder() {
        }

        public Builder setShoptypename(String shoptypename) {
            this.shoptypename = shoptypename;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
            return this;
        }

        public Builder setNotice_info(String notice_info) {
            this.notice_info = notice_info;
            return this;
        }

        public Builder setShopID(String shopID) {
            this.shopID = shopID;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        /**
         * Builder getters read the builder's current value, not that of any object already built.
         */
        public boolean isAddress() {
            return isAddress;
        }

        /**
         * Same overload pair as the outer class: a boolean argument sets isAddress, a String
         * argument at setAddress(String) below sets address, and both return the builder for
         * chaining.
         */
        public Builder setAddress(boolean address) {
            isAddress = address;
            return this;
        }

        public boolean isTag() {
            return isTag;
        }

        public Builder setTag(boolean tag) {
            isTag = tag;
            return this;
        }

        public boolean isFee() {
            return isFee;
        }

        public Builder setFee(boolean fee) {
            isFee = fee;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getName() {
            return name;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public int getSold() {
            return sold;
        }

        public Builder setSold(int sold) {
            this.sold = sold;
            return this;
        }

        public String getDistance() {
            return distance;
        }

        public Builder setDistance(String distance) {
            this.distance = distance;
            return this;
        }

        public boolean isRest() {
            return isRest;
        }

        public Builder setRest(boolean rest) {
            isRest = rest;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public int getPentacleNumber() {
            return pentacleNumber;
        }

        public Builder setPentacleNumber(int pentacleNumber) {
            this.pentacleNumber = pentacleNumber;
            return this;
        }

        public double getSendingFee() {
            return sendingFee;
        }

        /**
         * Stored exactly as given with no rounding or sign check; build() copies the value
         * unchanged.
         */
        public Builder setSendingFee(double sendingFee) {
            this.sendingFee = sendingFee;
            return this;
        }

        public double getDeliveryCost() {
            return deliveryCost;
        }

        public Builder setDeliveryCost(double deliveryCost) {
            this.deliveryCost = deliveryCost;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so calling it twice
         * yields two separate objects with equal contents.
         */
        public NearbyShopsInfo build() {
            return new NearbyShopsInfo(this);
        }


    }
}

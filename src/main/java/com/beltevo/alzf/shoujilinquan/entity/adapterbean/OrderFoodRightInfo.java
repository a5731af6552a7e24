/*
 * Holds the display values for one item: an image URL, a name, hot-merchandise text, a monthly
 * count, a price, an orangeTree amount, a number and a sell-out flag. Callers fill an
 * OrderFoodRightInfo.Builder through chained setters and then call build(). build() passes the
 * builder to the constructor, which copies every builder field into the new object in one step.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class OrderFoodRightInfo {
    private String imageUrl;

    private String name;

    private String hotMerchandise;

    private int monthly;

    private double price;

    private double orangeTree;

    private int number;

    private boolean sellOut;

    /**
     * Copies the builder's current values field by field. Builder fields that were never set
     * arrive as null, 0, 0.0 or false, and a null builder throws NullPointerException.
     */
    public OrderFoodRightInfo(Builder builder) {
        imageUrl = builder.imageUrl;
        name = builder.name;
        hotMerchandise = builder.hotMerchandise;
        monthly = builder.monthly;
        price = builder.price;
        orangeTree = builder.orangeTree;
        number = builder.number;
        sellOut = builder.sellOut;
    }

    /**
     * Each setter stores its argument and returns this same builder, so calls can be chained.
     * Calling a setter twice keeps the last value.
     */
    public static class Builder {

        private String imageUrl;

        private String name;

        private String hotMerchandise;

        private int monthly;

        private double price;

        private double orangeTree;

        private int number;

        private boolean sellOut;

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setHotMerchandise(String hotMerchandise) {
            this.hotMerchandise = hotMerchandise;
            return this;
        }

        public Builder setMonthly(int monthly) {
            this.monthly = monthly;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setOrangeTree(double orangeTree) {
            this.orangeTree = orangeTree;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public Builder setSellOut(boolean sellOut) {
            this.sellOut = sellOut;
            return this;
        }

        /**
         * Each call returns a new instance built from the values set so far. One builder can
         * therefore produce several objects, and setter calls made later do not change objects
         * already built.
         */
        public OrderFoodRightInfo build() {
            return new OrderFoodRightInfo(this);
        }
    }
}

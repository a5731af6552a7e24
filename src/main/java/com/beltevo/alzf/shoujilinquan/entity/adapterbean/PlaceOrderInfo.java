/*
 * Builds an immutable goods line through the nested Builder. Each Builder setter records one value
 * and returns the same Builder, so calls can be chained, and build copies the values into a new
 * PlaceOrderInfo. The private constructor makes the Builder the only way to create one.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One goods line on the place-order screen.
 */
public class PlaceOrderInfo {
    private String imageUrl;
    private String name;
    private double money;
    private int number;

    private PlaceOrderInfo(Builder builder) {
        imageUrl = builder.imageUrl;
        name = builder.name;
        money = builder.money;
        number = builder.number;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public int getNumber() {
        return number;
    }

    public static class Builder {
        private String imageUrl;
        private String name;
        private double money;
        /**
         * Fields never set keep Java defaults: null for imageUrl and name, 0.0 for money and 0 for
         * number.
         */
        private int number;

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMoney(double money) {
            this.money = money;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        /**
         * Each call makes a new object, so one Builder can produce several lines.
         */
        public PlaceOrderInfo build() {
            return new PlaceOrderInfo(this);
        }
    }
}

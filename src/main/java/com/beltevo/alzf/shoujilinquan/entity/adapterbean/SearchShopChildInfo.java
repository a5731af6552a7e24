/*
 * Holds one search hit, shop or goods, in a single immutable shape built through the nested
 * Builder. Each Builder setter stores one value and returns the Builder for chaining. build hands
 * the Builder to the private constructor, which copies every field. Because shops and goods share
 * the class, any field the caller does not set keeps its default.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A search hit; type 1 is a shop (pentacle = stars), type 2 a goods.
 */
public class SearchShopChildInfo {
    /**
     * Stored as an int; nothing here checks it against the known type codes, so any other int is
     * kept as is.
     */
    private int type;
    private String id;
    private String shopID;
    private String name;
    private String imageUrl;
    private int sold;
    private double money;
    private boolean soldOut;
    private int pentacle;

    /**
     * Copies each of the nine Builder fields one by one. A field added to Builder must also be
     * copied here, or it is lost.
     */
    private SearchShopChildInfo(Builder builder) {
        type = builder.type;
        id = builder.id;
        shopID = builder.shopID;
        name = builder.name;
        imageUrl = builder.imageUrl;
        sold = builder.sold;
        money = builder.money;
        soldOut = builder.soldOut;
        pentacle = builder.pentacle;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSold() {
        return sold;
    }

    public double getMoney() {
        return money;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public int getPentacle() {
        return pentacle;
    }

    public static class Builder {
        private int type;
        private String id;
        private String shopID;
        private String name;
        private String imageUrl;
        private int sold;
        private double money;
        private boolean soldOut;
        /**
         * Unset Builder fields keep Java defaults. For example, calling build without setSoldOut
         * gives soldOut false, and without setPentacle gives 0.
         */
        private int pentacle;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setShopID(String shopID) {
            this.shopID = shopID;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setSold(int sold) {
            this.sold = sold;
            return this;
        }

        public Builder setMoney(double money) {
            this.money = money;
            return this;
        }

        public Builder setSoldOut(boolean soldOut) {
            this.soldOut = soldOut;
            return this;
        }

        public Builder setPentacle(int pentacle) {
            this.pentacle = pentacle;
            return this;
        }

        /**
         * Returns a fresh object on each call. The Builder stays usable, so reusing it carries
         * over every value set before.
         */
        public SearchShopChildInfo build() {
            return new SearchShopChildInfo(this);
        }
    }
}

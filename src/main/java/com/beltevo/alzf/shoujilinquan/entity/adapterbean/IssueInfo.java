/*
 * Holds one published item built through the nested Builder: callers chain its setters, then build
 * hands the Builder to the private constructor, which copies all seven string fields. The bean has
 * getters only, so a built item does not change, and any field never set on the Builder reads as
 * null.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * One of the user's published items.
 */
public class IssueInfo {
    private String id;
    private String name;
    private String price;
    private String time;
    private String url;
    /**
     * Both ids are kept as strings, like price and time, so numeric use needs parsing and must
     * handle null.
     */
    private String classification_id;
    private String type_name_id;

    /**
     * Only reachable through Builder.build, so every instance comes from a Builder.
     */
    private IssueInfo(Builder builder) {
        id = builder.id;
        name = builder.name;
        price = builder.price;
        time = builder.time;
        url = builder.url;
        classification_id = builder.classification_id;
        type_name_id = builder.type_name_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getClassification_id() {
        return classification_id;
    }

    public String getType_name_id() {
        return type_name_id;
    }

    /**
     * Setters return this, so calls chain in any order, and a later call for the same field
     * overwrites the earlier value.
     */
    public static class Builder {
        private String id;
        private String name;
        private String price;
        private String time;
        private String url;
        private String classification_id;
        private String type_name_id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setClassification_id(String classification_id) {
            this.classification_id = classification_id;
            return this;
        }

        public Builder setType_name_id(String type_name_id) {
            this.type_name_id = type_name_id;
            return this;
        }

        /**
         * Makes a fresh IssueInfo on each call; calling build twice gives two separate objects
         * with the same values.
         */
        public IssueInfo build() {
            return new IssueInfo(this);
        }
    }
}

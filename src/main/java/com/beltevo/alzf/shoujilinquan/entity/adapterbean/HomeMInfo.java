/*
 * Holds a module card built through the nested Builder; build passes the Builder to the private
 * constructor, which copies all five fields.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A home-page module card: module title (mokuai), introduction and picture.
 */
public class HomeMInfo {
    private String id;
    private String mokuai;
    private String jianshao;
    private String url;
    private String name;

    /**
     * Copies each field once, so Builder changes made after build do not reach this instance.
     */
    private HomeMInfo(Builder builder) {
        id = builder.id;
        mokuai = builder.mokuai;
        jianshao = builder.jianshao;
        url = builder.url;
        name = builder.name;
    }

    public String getId() {
        return id;
    }

    public String getMokuai() {
        return mokuai;
    }

    public String getJianshao() {
        return jianshao;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters return the Builder for chaining; any field not set stays null in the built card, and
     * each build call makes a new card.
     */
    public static class Builder {
        private String id;
        private String mokuai;
        private String jianshao;
        private String url;
        private String name;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMokuai(String mokuai) {
            this.mokuai = mokuai;
            return this;
        }

        public Builder setJianshao(String jianshao) {
            this.jianshao = jianshao;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public HomeMInfo build() {
            return new HomeMInfo(this);
        }
    }
}

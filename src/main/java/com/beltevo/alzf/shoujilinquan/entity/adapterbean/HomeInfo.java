/*
 * Holds a goods card created only through the nested Builder, whose build hands itself to the
 * private constructor to copy each field; the bean exposes getters only. Fields a caller never
 * sets stay null, 0 for people or false for soucang, so an unset card reads as not collected.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * A goods card (name, price, buyers, picture); soucang marks a collected one.
 */
public class HomeInfo {
    private String id;
    private String name;
    private String money;
    /**
     * An int count, unlike money, which is kept as text.
     */
    private int people;
    private String url;
    private boolean soucang;

    /**
     * Copies values, so changing the Builder after build leaves this instance as it was.
     */
    private HomeInfo(Builder builder) {
        id = builder.id;
        name = builder.name;
        money = builder.money;
        people = builder.people;
        url = builder.url;
        soucang = builder.soucang;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public int getPeople() {
        return people;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSoucang() {
        return soucang;
    }

    /**
     * Each build returns a new HomeInfo, so one Builder can produce several cards that share the
     * values set so far.
     */
    public static class Builder {
        private String id;
        private String name;
        private String money;
        private int people;
        private String url;
        private boolean soucang;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        public Builder setPeople(int people) {
            this.people = people;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSoucang(boolean soucang) {
            this.soucang = soucang;
            return this;
        }

        public HomeInfo build() {
            return new HomeInfo(this);
        }
    }
}

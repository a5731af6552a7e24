/*
 * Holds a response whose msg is a single address record rather than a list. The record has contact
 * name, phone, city, street address, id and an integer distance.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of default_address.
public class DefaultAddressBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        private String city;
        private String contactname;
        /**
         * An int, so an absent value reads as 0, and callers cannot tell a missing distance from a
         * real zero.
         */
        private int distance;
        private String id;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getContactname() {
            return contactname;
        }

        public int getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}

/*
 * Holds an address list response. Each entry has the fields of DefaultAddressBean.MsgBean plus a
 * defaults string that marks the entry.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of shoppingaddress.
public class HAddressBean {
    private String code;
    /**
     * Null until filled, so check it before iterating, for example when there are no addresses.
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        private String city;
        private String contactname;
        /**
         * A String, not a boolean, and nothing here ensures that only one entry in the list is
         * marked.
         */
        private String defaults;
        /**
         * An int, so an absent distance reads as 0.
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

        public String getDefaults() {
            return defaults;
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

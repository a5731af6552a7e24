/*
 * Holds a company list response: a status code, a count string num, and entries with id, name,
 * title, logo, address, profession, type and of_num. Every value is a string read through getters
 * only.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of famous_company_area.
public class FamousQiyelistBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * Nothing here keeps num in step with msg.size(), and it is a String, so parse it before using
     * it as a number.
     */
    private String num;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public String getNum() {
        return num;
    }

    public static class MsgBean {
        private String address;
        private String id;
        private String logo;
        private String name;
        /**
         * of_num is a string like the rest, so parse it before any numeric use.
         */
        private String of_num;
        private String profession;
        private String title;
        private String type;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOf_num() {
            return of_num;
        }

        public String getProfession() {
            return profession;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}

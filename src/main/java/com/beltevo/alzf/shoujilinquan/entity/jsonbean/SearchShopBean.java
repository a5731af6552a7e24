/*
 * Carries a shop search answer: code, a list of shops in msg, and num as text. Only
 * reflection-based mapping fills these private fields, so each field name must equal its JSON key.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_search (type "2", other type_id).
public class SearchShopBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is a String, so code that needs a number must parse it and cope with a null or
     * non-numeric value.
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
        private String img1;
        private String score;
        private String shopname;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getScore() {
            return score;
        }

        public String getShopname() {
            return shopname;
        }
    }
}

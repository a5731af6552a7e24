/*
 * Holds a response made of a status code and a list of shop entries. Each entry keeps an avatar,
 * an id and a shop name as strings. Every field is private and has only a getter, with no setter
 * or constructor.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_collection (collecttype of shops).
public class DPBean {
    private String code;
    /**
     * Stays null until something fills it, so check it before iterating.
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String avatar;
        private String id;
        private String shopname;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getShopname() {
            return shopname;
        }
    }
}

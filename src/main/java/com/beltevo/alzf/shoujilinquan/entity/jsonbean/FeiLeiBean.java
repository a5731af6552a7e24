/*
 * Holds a status code and a list of entries, each with an id string, a name string and an int
 * category.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_shop_type.
public class FeiLeiBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * An int, so an absent value reads as 0.
         */
        private int category;
        private String id;
        private String name;

        public int getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

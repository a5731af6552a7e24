/*
 * Holds a reply with a status code, an int count num and a list of entries, each with an id, logo
 * and name.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of famous_company (MyAPI.post_show_tuijianMingqi), get_view_me (MyAPI.post_show_othersawme).
public class MingqiBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * An int, so it reads 0 when unset; it is separate from the list and never checked against its
     * size.
     */
    private int num;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public static class MsgBean {
        private String id;
        private String logo;
        private String name;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}

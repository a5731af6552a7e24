/*
 * Holds a reply as a status code and a list of entries, each an img_url, a name and a type_id.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of fupin_icon.
public class PovertyClassBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String img_url;
        private String name;
        /**
         * type_id is text; compare it with equals, not ==.
         */
        private String type_id;

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getType_id() {
            return type_id;
        }
    }
}

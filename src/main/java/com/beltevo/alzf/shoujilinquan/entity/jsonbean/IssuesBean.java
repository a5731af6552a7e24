/*
 * Holds a reply as a status code and a list of entries carrying id, img, type_name and an int
 * attributes.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of release_img.
public class IssuesBean {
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
         * An int, so it starts at 0, not null, and an unset value also reads as 0.
         */
        private int attributes;
        private String id;
        private String img;
        private String type_name;

        public int getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getType_name() {
            return type_name;
        }
    }
}

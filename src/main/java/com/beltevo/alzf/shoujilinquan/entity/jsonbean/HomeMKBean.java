/*
 * Holds a status code and a list of entries, each with an id, name, good_name, introduce text and
 * one image string.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of home_img.
public class HomeMKBean {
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
         * good_name is kept apart from name, and both are unvalidated strings.
         */
        private String good_name;
        private String id;
        private String img1;
        private String introduce;
        private String name;

        public String getGood_name() {
            return good_name;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }
    }
}

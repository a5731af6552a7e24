/*
 * Holds a reply listing evaluations: each entry has an id, username, logo, add_time, description,
 * details and up to six image paths in img1 through img6.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of evaluate, get_evaluate_all.
public class PJBean {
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
         * add_time is text, with no date parsing done here.
         */
        private String add_time;
        private String description;
        private String details;
        private String id;
        /**
         * The six image slots are separate fields, not a list; a caller collecting them must check
         * each getter, since unused slots stay null, and a seventh image would need a new field
         * and getter.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String logo;
        private String username;

        public String getAdd_time() {
            return add_time;
        }

        public String getDescription() {
            return description;
        }

        public String getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        public String getImg6() {
            return img6;
        }

        public String getLogo() {
            return logo;
        }

        public String getUsername() {
            return username;
        }
    }
}

/*
 * Unlike the list answers, msg here is one object holding a single person's logo, phone, uid,
 * username and creattime, all as text. It is null when the key is absent, so check getMsg() for
 * null before using its getters.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of details_distribution_invite.
public class TopRenBeen {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String creattime;
        private String logo;
        private String phone;
        private String uid;
        private String username;

        public String getCreattime() {
            return creattime;
        }

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}

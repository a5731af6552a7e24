/*
 * Holds a status code and a list of entries, each with the company name, position, linkman, phone,
 * address, meeting time, dis and username as strings.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of invitation_info (MyAPI.post_show_invition, actiontype "invitation_detial").
public class InviteDetailmessageBeen {
    private String code;
    /**
     * A list even for details, so pick an element only after checking that the list is neither
     * null nor empty.
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        private String company_name;
        /**
         * dis is a string, so parse it before any numeric use.
         */
        private String dis;
        private String linkman;
        /**
         * meet_time stays text, so any date comparison belongs to the caller.
         */
        private String meet_time;
        private String phone;
        private String position;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getDis() {
            return dis;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getMeet_time() {
            return meet_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }

        public String getUsername() {
            return username;
        }
    }
}

/*
 * Holds a list response with a status code, a num string, and entries of id, title, company name,
 * position, logo and time.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of invitation_info.
public class InvitemessageBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is text and is not kept equal to msg.size().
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
        private String company_name;
        private String id;
        private String logo;
        private String position;
        /**
         * Time is a plain string, so sort entries by it only after parsing.
         */
        private String time;
        private String title;

        public String getCompany_name() {
            return company_name;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getPosition() {
            return position;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}

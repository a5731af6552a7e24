/*
 * Maps the count summary answer: a code and one MsgBean object, not a list, holding three counts.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of recommend_num (MyAPI.post_show_sumcount).
public class CountSumBeen {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * The counts are strings, so parse them before arithmetic; for example "3" becomes 3.
         */
        private String company_num;
        private String invite_num;
        private String resume_num;

        public String getCompany_num() {
            return company_num;
        }

        public String getInvite_num() {
            return invite_num;
        }

        public String getResume_num() {
            return resume_num;
        }
    }
}

/*
 * Holds a reply listing postings: a status code, a num count and entries that each describe one
 * posting. Every field, counts and flags included, is a String, so callers must parse numbers and
 * compare flag values as text.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of company_invite.
public class MyfabuZhiweiBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is a String here, unlike the int num in MingqiBeen and JiudianBeen, so reading it as a
     * count needs parsing.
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
        private String classification_id;
        /**
         * close_rate and td_num are text; parse them before any arithmetic, and expect null when
         * unset.
         */
        private String close_rate;
        private String company_id;
        private String education;
        private String fail_reason;
        private String id;
        /**
         * is_del is text, not a boolean; test it with equals against the expected value.
         */
        private String is_del;
        private String salary;
        private String td_num;
        private String time;
        private String title;
        private String welfare;
        private String working_years;

        public String getClassification_id() {
            return classification_id;
        }

        public String getClose_rate() {
            return close_rate;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getEducation() {
            return education;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getId() {
            return id;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getSalary() {
            return salary;
        }

        public String getTd_num() {
            return td_num;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getWorking_years() {
            return working_years;
        }
    }
}

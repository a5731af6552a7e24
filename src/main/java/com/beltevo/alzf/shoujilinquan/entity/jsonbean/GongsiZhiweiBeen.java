/*
 * Holds a status code and a list of job entries. Each entry has its own id and title, the ids of
 * its company and classification, a subcategory, and education, experience, salary, welfare, close
 * rate and time, all as strings.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of company_invite.
public class GongsiZhiweiBeen {
    private String code;
    /**
     * Null until filled, so check it before iterating.
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * classification_id and company_id are id strings that point at other records, and nothing
         * here checks that those records exist.
         */
        private String classification_id;
        /**
         * close_rate is a string, so parse it before any numeric comparison.
         */
        private String close_rate;
        private String company_id;
        private String education;
        private String id;
        /**
         * Salary is free text, so it may hold a range or a unit that a plain number parse would
         * reject.
         */
        private String salary;
        private String subcategory;
        private String time;
        private String title;
        private String welfare;
        /**
         * working_years is a string and is not parsed here.
         */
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

        public String getId() {
            return id;
        }

        public String getSalary() {
            return salary;
        }

        public String getSubcategory() {
            return subcategory;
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

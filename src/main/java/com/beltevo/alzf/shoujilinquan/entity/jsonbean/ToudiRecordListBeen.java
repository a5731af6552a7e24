/*
 * Holds a page of records in msg, each joining a posting's details (title, salary, education,
 * working years, welfare) with resume and company ids and a status. num arrives as text beside the
 * list. Every field is a String filled only by reflection-based mapping, so a field's name must
 * equal its JSON key, and an absent key leaves the field null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of my_resume_recode.
public class ToudiRecordListBeen {
    private String code;
    private List<MsgBean> msg;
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
        private String close_rate;
        private String company_id;
        private String company_name;
        private String education;
        private String id;
        private String linkman;
        private String re_title;
        /**
         * resume_id and company_id link a record to other records. They are strings, so compare
         * them with equals.
         */
        private String resume_id;
        private String salary;
        /**
         * status is text rather than an int, so checks against status codes must compare strings,
         * and status is null when absent.
         */
        private String status;
        private String subcategory;
        private String time;
        private String title;
        /**
         * welfare is a single string; splitting it into separate items is left to the caller.
         */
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

        public String getCompany_name() {
            return company_name;
        }

        public String getEducation() {
            return education;
        }

        public String getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getRe_title() {
            return re_title;
        }

        public String getResume_id() {
            return resume_id;
        }

        public String getSalary() {
            return salary;
        }

        public String getStatus() {
            return status;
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

/*
 * Holds a reply listing job postings: a status code, a num count and entries that each describe
 * one posting with its company, contact, requirements and pay. Every field is a String, ids and
 * counts included, and any field a reply does not carry stays null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of recruitment_details, get_type_release (attributes 6), mall_search (typeid 70/72).
public class RecruitBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is text; parse it before treating it as a count.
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
        private String address;
        /**
         * classification_id and type_name_id are separate ids kept as text; compare them with
         * equals.
         */
        private String classification_id;
        private String company_name;
        private String company_size;
        private String company_type;
        /**
         * contacts and phone are plain strings with no format check.
         */
        private String contacts;
        private String description;
        private String education;
        private String gender;
        private String id;
        /**
         * identity, gender and education are free text here; this class does not restrict them to
         * any fixed set of values.
         */
        private String identity;
        private String industry;
        private String instructions;
        private String phone;
        private String salary;
        private String time;
        private String title;
        private String type_name_id;
        /**
         * Named working_years, as in MyfabuZhiweiBeen.MsgBean, while both résumé classes use
         * work_year.
         */
        private String working_years;

        public String getAddress() {
            return address;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_size() {
            return company_size;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getContacts() {
            return contacts;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getIndustry() {
            return industry;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getPhone() {
            return phone;
        }

        public String getSalary() {
            return salary;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getType_name_id() {
            return type_name_id;
        }

        public String getWorking_years() {
            return working_years;
        }
    }
}

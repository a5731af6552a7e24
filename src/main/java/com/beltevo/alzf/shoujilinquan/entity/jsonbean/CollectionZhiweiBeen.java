/*
 * Maps the collected postings answer: a code, a count num and a list of MsgBean rows, each
 * describing a posting and its company. All fields are strings exposed through getters only and
 * are not assigned inside the class.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of collect_invite.
public class CollectionZhiweiBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * The count is text and comes apart from msg; nothing here ties it to the length of that list.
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
        private String company_id;
        private String company_name;
        private String education;
        private String id;
        private String name;
        /**
         * salary, education, working_years and welfare are display text; nothing here parses or
         * checks them.
         */
        private String salary;
        private String subcategory;
        private String time;
        private String title;
        private String welfare;
        private String working_years;

        public String getClassification_id() {
            return classification_id;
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

        public String getName() {
            return name;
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

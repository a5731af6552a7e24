/*
 * Maps the job list answer: a code string beside a list of MsgBean items, one per posting. Each
 * item exposes its fields through getters only.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_recruitment.
public class ApplyJobBean {
    /**
     * Kept as text, so a success check compares strings with equals.
     */
    private String code;
    /**
     * Not initialised here, so it stays null unless the JSON supplies a list; check for null
     * before iterating.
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
        /**
         * Ids such as classification_id and type_name_id are strings here, so compare them with
         * equals.
         */
        private String classification_id;
        private String company_name;
        private String id;
        private String img1;
        private String industry;
        private String instructions;
        private String salary;
        private String time;
        private String type_name_id;

        public String getAddress() {
            return address;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getIndustry() {
            return industry;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getSalary() {
            return salary;
        }

        public String getTime() {
            return time;
        }

        public String getType_name_id() {
            return type_name_id;
        }
    }
}

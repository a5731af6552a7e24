/*
 * Holds one job posting's details in msg as a single object, not a list. The object includes a
 * radom list of short entries, each carrying only an id, title and salary. Every field except
 * radom is a String, including counts such as view_count and re_num. Fields are private with only
 * getters, so values come in only through reflection-based mapping that matches each name to its
 * JSON key, and an absent key leaves null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of company_invite (MyAPI.post_show_zhiweiDetail).
public class ZhiweiDetailBeen {
    private String code;
    /**
     * Null when the answer lacks msg, so check getMsg() before using its getters.
     */
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        private String classification_id;
        private String close_rate;
        private String company_id;
        private String description;
        private String education;
        private String linkman;
        private String phone;
        private String profession;
        /**
         * radom is the nested list of RadomBean entries. A null or empty list means no entries,
         * and getRadom() returns the stored list itself.
         */
        private List<RadomBean> radom;
        private String re_num;
        private String salary;
        private String subcategory;
        private String time;
        private String title;
        /**
         * view_count and re_num are text, so showing or comparing them as numbers needs a parse.
         */
        private String view_count;
        private String welfare;
        private String working_years;

        public String getAddress() {
            return address;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getClose_rate() {
            return close_rate;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfession() {
            return profession;
        }

        public List<RadomBean> getRadom() {
            return radom;
        }

        public String getRe_num() {
            return re_num;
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

        public String getView_count() {
            return view_count;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getWorking_years() {
            return working_years;
        }

        public static class RadomBean {
            private String id;
            private String title;
            private String salary;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSalary() {
                return salary;
            }
        }
    }
}

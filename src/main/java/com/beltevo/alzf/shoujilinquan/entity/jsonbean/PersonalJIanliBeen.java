/*
 * Holds a reply listing résumé summaries: a status code, a num count as text and entries with
 * identity, age, salary, title and visibility fields.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of person_resume (list, also MyAPI.post_show_personalJianli).
public class PersonalJIanliBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * num is a String here, so a count needs parsing.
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

    /**
     * Compared with PersonJianliBeen.MsgBean, this summary lacks the long-form fields but adds id,
     * uid and is_show.
     */
    public static class MsgBean {
        private String age;
        private String education;
        private String expected_position;
        private String gender;
        /**
         * id and uid are distinct fields, and this class does not relate them.
         */
        private String id;
        /**
         * is_show is text, not a boolean; compare it with equals.
         */
        private String is_show;
        private String salary;
        private String time;
        private String title;
        private String uid;
        private String username;
        private String work_year;

        public String getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getExpected_position() {
            return expected_position;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getIs_show() {
            return is_show;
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

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getWork_year() {
            return work_year;
        }
    }
}

/*
 * Holds a list of people in msg, each with age, gender, education, salary, position and work_year
 * as text, plus a num string. The same shape serves more than one answer, so a field missing from
 * a given answer stays null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of recommend_resume (MyAPI.post_show_tuijianPerson), give_resume, collect_resume.
public class TuijianPersonBeen {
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
        /**
         * age is a String, so sorting or filtering by age needs a parse that handles null or
         * non-numeric values.
         */
        private String age;
        private String education;
        private String gender;
        private String id;
        private String position;
        private String salary;
        private String time;
        /**
         * id and uid are separate keys, and one cannot stand in for the other.
         */
        private String uid;
        private String username;
        private String work_year;

        public String getAge() {
            return age;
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

        public String getPosition() {
            return position;
        }

        public String getSalary() {
            return salary;
        }

        public String getTime() {
            return time;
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

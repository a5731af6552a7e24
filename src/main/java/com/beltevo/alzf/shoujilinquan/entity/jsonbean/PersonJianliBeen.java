/*
 * Holds a reply whose msg is a single object describing one résumé: personal details, contact
 * fields, education and job history, expectations and a view_num counter. Every field is a String,
 * so numeric values such as age, work_year and view_num need parsing, and any field not filled
 * reads null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of person_resume (MyAPI.post_show_personDetail).
public class PersonJianliBeen {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    /**
     * Compared with PersonalJIanliBeen.MsgBean, this object adds long-form fields such as intro,
     * edu_experience and job_experience but has no id, uid or is_show.
     */
    public static class MsgBean {
        private String age;
        /**
         * birthday and age are both stored; nothing here keeps them consistent.
         */
        private String birthday;
        private String character;
        /**
         * edu_experience and job_experience are single strings; any structure inside them is left
         * to the caller.
         */
        private String edu_experience;
        private String education;
        /**
         * email and phone are raw text with no format check here.
         */
        private String email;
        private String expected_position;
        private String expected_profession;
        private String gender;
        private String intro;
        private String job_experience;
        private String phone;
        private String salary;
        private String subcategory;
        private String time;
        private String title;
        private String username;
        /**
         * view_num is text; convert it before incrementing or comparing.
         */
        private String view_num;
        private String work_year;

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCharacter() {
            return character;
        }

        public String getEdu_experience() {
            return edu_experience;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getExpected_position() {
            return expected_position;
        }

        public String getExpected_profession() {
            return expected_profession;
        }

        public String getGender() {
            return gender;
        }

        public String getIntro() {
            return intro;
        }

        public String getJob_experience() {
            return job_experience;
        }

        public String getPhone() {
            return phone;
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

        public String getUsername() {
            return username;
        }

        public String getView_num() {
            return view_num;
        }

        public String getWork_year() {
            return work_year;
        }
    }
}

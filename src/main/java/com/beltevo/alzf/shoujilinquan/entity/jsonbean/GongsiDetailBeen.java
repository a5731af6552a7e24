/*
 * Holds one company record as the msg object. The record has contact fields, name, intro, size,
 * profession, type, score, a URL and seven separate image slots. Every value is a string with a
 * getter only, so nothing here converts or checks formats.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of company_info (MyAPI.post_show_gognsiDetail, actiontype "get").
public class GongsiDetailBeen {
    private String code;
    /**
     * A single object, not a list, so one response describes exactly one company.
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
        /**
         * A String, so parse it before comparing or sorting companies by score.
         */
        private String company_score;
        /**
         * Size is also text, and can hold any format the response sends.
         */
        private String company_size;
        private String company_url;
        private String email;
        private String id;
        /**
         * The images are seven fixed fields, not a list, so showing all of them means calling each
         * getter from getImg1 to getImg7 and skipping slots that are still null.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String img7;
        /**
         * Intro is free text and is not trimmed or limited here.
         */
        private String intro;
        private String linkman;
        private String name;
        private String phone;
        private String profession;
        private String type;

        public String getAddress() {
            return address;
        }

        public String getCompany_score() {
            return company_score;
        }

        public String getCompany_size() {
            return company_size;
        }

        public String getCompany_url() {
            return company_url;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        public String getImg6() {
            return img6;
        }

        public String getImg7() {
            return img7;
        }

        public String getIntro() {
            return intro;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfession() {
            return profession;
        }

        public String getType() {
            return type;
        }
    }
}

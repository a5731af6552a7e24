/*
 * Carries one parsed headline: a single msg object with id, title, content, add time, a picture
 * and www, filled by reflection since no setters exist, so a missing key leaves its field null.
 */
package com.beltevo.alzf.shoujilinquan.model;

/**
 * Answer of one headline's details.
 */
public class NewsDetailBeen {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    /** The headline. */
    public static class MsgBean {
        private String id;
        private String title;
        private String content;
        /**
         * add_time is kept as the raw text it arrives in, with no date parsing here.
         */
        private String add_time;
        private String img1;
        private String www;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getImg1() {
            return img1;
        }

        public String getWww() {
            return www;
        }
    }
}

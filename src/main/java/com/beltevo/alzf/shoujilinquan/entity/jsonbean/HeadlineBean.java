/*
 * Holds a paged list response: a status code, an int pageTotal, and entries with title, content,
 * time, three image slots, more_img, a www string, and int counts of evaluations and reads.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_headlines.
public class HeadlineBean {
    private String code;
    private List<MsgBean> msg;
    /**
     * An int rather than the String num used by several sibling beans, and it reads 0 when absent.
     */
    private int pageTotal;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public static class MsgBean {
        private String add_time;
        private String content;
        /**
         * Both counts are ints, so missing values read as 0 and look the same as real zeros.
         */
        private int count_evaluate;
        private String id;
        /**
         * Images are three fixed slots plus more_img, not a list, so a caller reads each one and
         * skips the empty ones.
         */
        private String img1;
        private String img2;
        private String img3;
        private String more_img;
        private int read_count;
        private String title;
        /**
         * www is a plain string and is not checked as a URL here.
         */
        private String www;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public int getCount_evaluate() {
            return count_evaluate;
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

        public String getMore_img() {
            return more_img;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getTitle() {
            return title;
        }

        public String getWww() {
            return www;
        }
    }
}

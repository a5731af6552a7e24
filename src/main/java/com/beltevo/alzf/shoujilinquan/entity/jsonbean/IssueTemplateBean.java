/*
 * Nests three levels: a code string, one MsgBean, and inside it a list of CheckContentBean entries
 * that each carry only a name. Unlike GoodsXBean, msg here is a single object rather than a list.
 * Callers therefore read getMsg() directly and then iterate getCheck_content().
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class IssueTemplateBean {

    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * classification, with_category and with_price are ints, so a value that was never set
         * reads as 0 rather than null and cannot be told apart from an explicit 0.
         */
        private int classification;
        /**
         * A single String kept beside the check_content list; nothing matches it against the list
         * entries.
         */
        private String check_content_id;
        private String category_name;
        private int with_category;
        private int with_price;
        private String description_name;
        /**
         * Null until set, and getCheck_content returns the stored list rather than a copy.
         */
        private List<CheckContentBean> check_content;

        public int getClassification() {
            return classification;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getWith_category() {
            return with_category;
        }

        public void setWith_category(int with_category) {
            this.with_category = with_category;
        }

        public int getWith_price() {
            return with_price;
        }

        public void setWith_price(int with_price) {
            this.with_price = with_price;
        }

        public String getDescription_name() {
            return description_name;
        }

        public void setDescription_name(String description_name) {
            this.description_name = description_name;
        }

        public String getCheck_content_id() {
            return check_content_id;
        }

        public void setCheck_content_id(String check_content_id) {
            this.check_content_id = check_content_id;
        }

        public List<CheckContentBean> getCheck_content() {
            return check_content;
        }

        public void setCheck_content(List<CheckContentBean> check_content) {
            this.check_content = check_content;
        }

        /**
         * Static nested and holding a single String, so an entry whose name was never set holds
         * null.
         */
        public static class CheckContentBean {

            private String check_content_name;

            public String getCheck_content_name() {
                return check_content_name;
            }

            public void setCheck_content_name(String check_content_name) {
                this.check_content_name = check_content_name;
            }
        }
    }
}

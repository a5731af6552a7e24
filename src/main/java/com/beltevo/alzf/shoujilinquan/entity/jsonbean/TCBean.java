/*
 * Holds a list of entries in msg, each a set of text fields such as amount, gender, name and time,
 * along with a num string. All values arrive only through reflection-based mapping by field name,
 * and absent keys leave fields null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_type_release (attributes 7), mall_search (type_id 6/7).
public class TCBean {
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
         * amount is text, so totals or comparisons need a parse that copes with null or
         * non-numeric input.
         */
        private String amount;
        private String classification_id;
        private String gender;
        private String id;
        private String img1;
        private String name;
        private String shop_description;
        private String time;
        /**
         * classification_id and type_name_id are ids kept as strings, so compare them with equals,
         * not ==.
         */
        private String type_name_id;

        public String getAmount() {
            return amount;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getName() {
            return name;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getTime() {
            return time;
        }

        public String getType_name_id() {
            return type_name_id;
        }
    }
}

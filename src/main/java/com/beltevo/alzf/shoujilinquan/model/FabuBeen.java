/*
 * Carries the parsed answer of a publish list: a count and a list of items whose fields are read
 * through getters only. With no setters or constructors, the fields can be filled only by
 * reflection, such as a JSON mapper that matches field names to keys, so renaming a field changes
 * which key it reads. Any key absent from the answer leaves its field null.
 */
package com.beltevo.alzf.shoujilinquan.model;

import java.util.List;

/**
 * Answer of the publish list: total count and items.
 */
public class FabuBeen {
    /**
     * num is text, so comparing it with msg.size() needs Integer.parseInt first, and a null num
     * fails that parse.
     */
    private String num;
    /**
     * msg is null, not an empty list, when the answer has no item list, so iterating it needs a
     * null check first.
     */
    private List<MsgBean> msg;

    public String getNum() {
        return num;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    /** One published item. */
    public static class MsgBean {
        private String id;
        private String type;
        private String name;
        private String photo;
        private String time;
        private String shop_description;
        /**
         * The six picture slots are independent fields; any of them can be null or empty, so a
         * viewer has to check each one.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String instructions;
        private String classification_id;
        private String type_name_id;
        private String contacts;
        private String phone;
        private String identity;
        private String address;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTime() {
            return time;
        }

        public String getShop_description() {
            return shop_description;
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

        public String getInstructions() {
            return instructions;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getType_name_id() {
            return type_name_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdentity() {
            return identity;
        }

        public String getAddress() {
            return address;
        }
    }
}

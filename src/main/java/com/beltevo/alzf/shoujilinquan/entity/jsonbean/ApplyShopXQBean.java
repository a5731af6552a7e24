/*
 * Maps the shop application status answer: a code and a list of MsgBean records. Each record holds
 * the submitted shop details, six picture slots, a review status and a failure reason. Every field
 * is private with a getter only and is never assigned inside the class.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of mall_shop_status.
public class ApplyShopXQBean {
    private String code;
    /**
     * Not initialised here, so it is null unless the answer carries a list; callers must handle
     * null before reading items.
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String address;
        private String address_details;
        private String business;
        private String content;
        /**
         * Free text from the server; nothing here checks it against status.
         */
        private String fail_reason;
        private String food;
        private String health;
        private String id_positive;
        /**
         * img1 to img6 are six fixed picture slots, so an unused slot reads as null or an empty
         * string, as sent.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String introduce;
        /**
         * A string flag, not a boolean, so test it with equals against the value the server sends.
         */
        private String is_wholesalers;
        private String phone;
        private String shopname;
        /**
         * Status code kept as text; compare it with equals, since == on strings checks identity
         * only.
         */
        private String status;
        /**
         * Shop type id kept as text, like the other ids in these answers.
         */
        private String typeid;

        public String getAddress() {
            return address;
        }

        public String getAddress_details() {
            return address_details;
        }

        public String getBusiness() {
            return business;
        }

        public String getContent() {
            return content;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getFood() {
            return food;
        }

        public String getHealth() {
            return health;
        }

        public String getId_positive() {
            return id_positive;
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

        public String getIntroduce() {
            return introduce;
        }

        public String getIs_wholesalers() {
            return is_wholesalers;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopname() {
            return shopname;
        }

        public String getStatus() {
            return status;
        }

        public String getTypeid() {
            return typeid;
        }
    }
}

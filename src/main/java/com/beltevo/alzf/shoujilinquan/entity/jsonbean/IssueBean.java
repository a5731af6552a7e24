/*
 * Holds a status code and a list of posting entries, each with many optional fields. These cover
 * contact and phone, address, amount, gender, classification and type ids, six image slots,
 * instructions, a shop description, and travel fields for departure, destination, time and number.
 * Every value except the int identity is a string read through a getter.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_product_release, get_product, home_product.
public class IssueBean {
    private String code;
    /**
     * Null until filled, so check it before iterating.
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
        /**
         * Amount is a string, so parse it before comparing or adding.
         */
        private String amount;
        /**
         * classification_id and type_name_id are id strings for other records, and nothing here
         * checks them.
         */
        private String classification_id;
        private String contacts;
        /**
         * Departure, destination, travel_time and travel_number are separate strings, and any of
         * them may be null for entries that do not fill them.
         */
        private String departure;
        private String destination;
        private String gender;
        private String id;
        /**
         * The only int field, so an absent identity reads as 0.
         */
        private int identity;
        /**
         * Six fixed image fields, not a list, so a caller must read each getter and skip the unset
         * ones.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String instructions;
        private String name;
        private String phone;
        private String shop_description;
        /**
         * Time and travel_time are unparsed text.
         */
        private String time;
        private String travel_number;
        private String travel_time;
        private String type;
        private String type_name_id;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public int getIdentity() {
            return identity;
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

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getTime() {
            return time;
        }

        public String getTravel_number() {
            return travel_number;
        }

        public String getTravel_time() {
            return travel_time;
        }

        public String getType() {
            return type;
        }

        public String getType_name_id() {
            return type_name_id;
        }
    }
}

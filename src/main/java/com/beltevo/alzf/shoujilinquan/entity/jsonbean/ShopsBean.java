/*
 * Holds a shop list in msg plus a num string, shaped like the shop search answer but with an extra
 * mi field per entry. Fields are set only by reflection-based mapping, so their names must equal
 * the JSON keys.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of nearby_stores, home_module_shop, secondary_classification.
public class ShopsBean {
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
        private String address;
        private String id;
        private String img1;
        /**
         * Kept as text and stays null when the key is absent.
         */
        private String mi;
        private String score;
        private String shopname;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getMi() {
            return mi;
        }

        public String getScore() {
            return score;
        }

        public String getShopname() {
            return shopname;
        }
    }
}

/*
 * msg is a list, so reading one user's data means taking an entry after checking that the list is
 * non-null and non-empty. Counters such as dfh, dfk, dpj, dsh and shz, as well as level and score,
 * are ints. cost, is_wholesalers and shop_exit stay as text.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of personal_center.
public class UserBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String cost;
        /**
         * Each int field defaults to 0 when its key is absent, so a missing counter shows as 0
         * rather than failing.
         */
        private int dfh;
        private int dfk;
        private int dpj;
        private int dsh;
        private int is_superior;
        /**
         * is_wholesalers is a String while is_superior is an int, so the two flags need different
         * comparisons.
         */
        private String is_wholesalers;
        private int level;
        private String logo;
        private String phone;
        private int score;
        private String shop_exit;
        private int shz;
        private String username;

        public String getCost() {
            return cost;
        }

        public int getDfh() {
            return dfh;
        }

        public int getDfk() {
            return dfk;
        }

        public int getDpj() {
            return dpj;
        }

        public int getDsh() {
            return dsh;
        }

        public int getIs_superior() {
            return is_superior;
        }

        public String getIs_wholesalers() {
            return is_wholesalers;
        }

        public int getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public int getScore() {
            return score;
        }

        public String getShop_exit() {
            return shop_exit;
        }

        public int getShz() {
            return shz;
        }

        public String getUsername() {
            return username;
        }
    }
}

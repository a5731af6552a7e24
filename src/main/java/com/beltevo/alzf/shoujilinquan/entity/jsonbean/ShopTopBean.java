/*
 * Holds a two-level data record: a top-level code string and a nested MsgBean carrying one shop's
 * identity, display text, two flags and several numeric amounts. Every member is a plain getter or
 * setter with no validation or derived logic.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

public class ShopTopBean {

    /**
     * Kept as a String rather than a number, so any comparison against status values is left to
     * callers.
     */
    private String code;
    /**
     * Stays null until setMsg is called, so getMsg can return null and callers must check it
     * before reading nested fields.
     */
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

    /**
     * Declared static, so it can be created on its own without an enclosing ShopTopBean instance.
     */
    public static class MsgBean {

        private String shopid;
        private String shopname;
        private String shoplogo;
        private String notice_info;
        /**
         * Primitive booleans read as false when never set, so an absent value is indistinguishable
         * from an explicit false.
         */
        private boolean is_collection;
        private boolean opentype;
        /**
         * Unset doubles read as 0.0, and being binary floating point, money amounts here may not
         * hold exact decimal values.
         */
        private double distribution_money;
        private int status;
        private double limitcost;
        private int extract;
        private double mjlimitcost;
        private double controlcontent;
        /**
         * Unlike the other limit amounts, which are doubles, this one is a String, so callers must
         * parse it before doing arithmetic.
         */
        private String limitzhekoucost;//商家限制最低折扣
        private String controltype;//商家控制类型


        public String getLimitzhekoucost() {
            return limitzhekoucost;
        }

        public void setLimitzhekoucost(String limitzhekoucost) {
            this.limitzhekoucost = limitzhekoucost;
        }

        public String getControltype() {
            return controltype;
        }

        public void setControltype(String controltype) {
            this.controltype = controltype;
        }

        public int getExtract() {
            return extract;
        }

        public void setExtract(int extract) {
            this.extract = extract;
        }

        public double getDistribution_money() {
            return distribution_money;
        }

        public void setDistribution_money(double distribution_money) {
            this.distribution_money = distribution_money;
        }

        public double getLimitcost() {
            return limitcost;
        }

        public void setLimitcost(double limitcost) {
            this.limitcost = limitcost;
        }

        public double getMjlimitcost() {
            return mjlimitcost;
        }

        public void setMjlimitcost(double mjlimitcost) {
            this.mjlimitcost = mjlimitcost;
        }


        public double getControlcontent() {
            return controlcontent;
        }

        public void setControlcontent(double controlcontent) {
            this.controlcontent = controlcontent;
        }


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        public String getNotice_info() {
            return notice_info;
        }

        public void setNotice_info(String notice_info) {
            this.notice_info = notice_info;
        }

        /**
         * The boolean getter prefix "is" is put in front of the full field name, which yields
         * isIs_collection rather than isCollection.
         */
        public boolean isIs_collection() {
            return is_collection;
        }

        public void setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
        }

        public boolean isOpentype() {
            return opentype;
        }

        public void setOpentype(boolean opentype) {
            this.opentype = opentype;
        }
    }
}

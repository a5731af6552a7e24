/*
 * Holds a response with a code string and a list of MsgBean order summaries. Each summary keeps
 * ids, names, times and amounts as strings, three codes as ints and four flags as booleans, with
 * one getter and one setter per field and no other logic. An unset int reads 0, an unset boolean
 * reads false and an unset string reads null.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class OrderBean {

    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Hands back the stored list reference itself, so edits through it change this bean's data. It
     * is null if the list was never set.
     */
    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Static so it can be created without an OrderBean instance. It is a different class from the
     * MsgBean nested in OrderAllBean despite the shared simple name, so the outer class must be
     * named when importing or referring to it.
     */
    public static class MsgBean {
        private String dno;
        /**
         * paystatus, my_order_type and pstype are ints, so a missing value becomes 0 and looks the
         * same as a 0 that was sent.
         */
        private int paystatus;
        private int my_order_type;
        private int pstype;
        private String text;
        /**
         * The four is_ flags default to false, so a flag that was never set reads as false.
         */
        private boolean is_del;
        private boolean is_again;
        private boolean is_confirm;
        private boolean is_appraise;
        private String orderid;
        /**
         * orderid and orderNo are separate fields. Nothing here keeps them in step.
         */
        private String orderNo;
        private String shopid;
        private String shopname;
        private String addtime;
        private String allcost;
        private String shoplogo;
        private String up_right_words;

        public String getDno() {
            return dno;
        }

        public void setDno(String dno) {
            this.dno = dno;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(int paystatus) {
            this.paystatus = paystatus;
        }

        public int getMy_order_type() {
            return my_order_type;
        }

        public void setMy_order_type(int my_order_type) {
            this.my_order_type = my_order_type;
        }

        public int getPstype() {
            return pstype;
        }

        public void setPstype(int pstype) {
            this.pstype = pstype;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * By JavaBeans rules the "is" prefix is dropped and "Is_del" is decapitalized, giving the
         * property name is_del, which matches the field. The other three flag getters follow the
         * same pattern.
         */
        public boolean isIs_del() {
            return is_del;
        }

        public void setIs_del(boolean is_del) {
            this.is_del = is_del;
        }

        public boolean isIs_again() {
            return is_again;
        }

        public void setIs_again(boolean is_again) {
            this.is_again = is_again;
        }

        public boolean isIs_confirm() {
            return is_confirm;
        }

        public void setIs_confirm(boolean is_confirm) {
            this.is_confirm = is_confirm;
        }

        public boolean isIs_appraise() {
            return is_appraise;
        }

        public void setIs_appraise(boolean is_appraise) {
            this.is_appraise = is_appraise;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * allcost is text, so arithmetic on it needs parsing, and a null from an unset field must
         * be checked before parsing.
         */
        public String getAllcost() {
            return allcost;
        }

        public void setAllcost(String allcost) {
            this.allcost = allcost;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        public String getUp_right_words() {
            return up_right_words;
        }

        public void setUp_right_words(String up_right_words) {
            this.up_right_words = up_right_words;
        }
    }
}

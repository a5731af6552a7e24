/*
 * Holds a response with a code string and one MsgBean shop record. The record keeps most values as
 * text, with a boolean opentype, an int shopstart and a list shopreal of unspecified element type.
 * Only plain fields with accessors are present, and no value is checked or derived from another.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class ShopDetalleBean {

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

    /**
     * Static so it can be built without a ShopDetalleBean instance, through its implicit no-arg
     * constructor.
     */
    public static class MsgBean {

        private String shopid;
        private String shopname;
        private String shoplogo;
        private String address;
        private String intr_info;
        private String starttime;
        /**
         * opentype defaults to false, so an unset value reads as false.
         */
        private boolean opentype;
        private String notice_info;
        /**
         * shopstart is an int, while zonghefen, zongtistart, psfuwustart and msfuwustart are text.
         * A value such as "4.5" in those fields must be parsed before use, and null handled.
         */
        private int shopstart;
        private String zonghefen;
        private String zongtistart;
        private String psfuwustart;
        private String msfuwustart;
        private String phone;//门店联系电话

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntr_info() {
            return intr_info;
        }

        public void setIntr_info(String intr_info) {
            this.intr_info = intr_info;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public boolean isOpentype() {
            return opentype;
        }

        public void setOpentype(boolean opentype) {
            this.opentype = opentype;
        }

        public String getNotice_info() {
            return notice_info;
        }

        public void setNotice_info(String notice_info) {
            this.notice_info = notice_info;
        }

        public int getShopstart() {
            return shopstart;
        }

        public void setShopstart(int shopstart) {
            this.shopstart = shopstart;
        }

        public String getZonghefen() {
            return zonghefen;
        }

        public void setZonghefen(String zonghefen) {
            this.zonghefen = zonghefen;
        }

        public String getZongtistart() {
            return zongtistart;
        }

        public void setZongtistart(String zongtistart) {
            this.zongtistart = zongtistart;
        }

        public String getPsfuwustart() {
            return psfuwustart;
        }

        public void setPsfuwustart(String psfuwustart) {
            this.psfuwustart = psfuwustart;
        }

        public String getMsfuwustart() {
            return msfuwustart;
        }

        public void setMsfuwustart(String msfuwustart) {
            this.msfuwustart = msfuwustart;
        }

        /**
         * Declared as List<?>, so elements come back as Object and need a cast, which throws
         * ClassCastException if the type is wrong. Nothing but null can be added through this
         * reference.
         */
        private List<?> shopreal;

        public List<?> getShopreal() {
            return shopreal;
        }

        public void setShopreal(List<?> shopreal) {
            this.shopreal = shopreal;
        }
    }
}

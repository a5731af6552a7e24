/*
 * Carries one order's data: display text (name, status, time, provider, button text), a price, the
 * flags is_del, is_again, is_confirm and is_appraise, the identifiers orderNo, shopid, orderid and
 * dno, and the int codes my_order_type, pstype and paystatus. Instances are made through
 * OrderInfo.Builder, whose build() passes itself to the constructor. The constructor copies each
 * builder field. Every copied field also has a public getter and setter, so a built object can
 * still be changed in place.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class OrderInfo {

    private double allcost;
    private String name;
    private String orderStatus;
    private String imageUrl;
    private double price;
    private String time;
    private String provider;
    private String btnString;
    /**
     * The four is_ flags default to false whenever the builder leaves them unset.
     */
    private boolean is_del;
    private boolean is_again;
    private boolean is_confirm;
    private boolean is_appraise;
    private String orderNo;
    private String shopid;
    private String orderid;
    /**
     * my_order_type and pstype are plain int codes. An unset code reads 0, so 0 cannot be told
     * apart from a code that was never set.
     */
    private int my_order_type;
    private int pstype;
    private String dno;

    /**
     * Copied last in the constructor. Like the other int codes, it reads 0 unless the builder set
     * it.
     */
    private int paystatus;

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

    /**
     * Boolean getters keep the underscore field names, which gives isIs_del, isIs_again,
     * isIs_confirm and isIs_appraise. Under JavaBeans naming rules, the property behind each of
     * these is is_del, is_again and so on.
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



    public String getBtnString() {
        return btnString;
    }

    public void setBtnString(String btnString) {
        this.btnString = btnString;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Price is a double, so sums of prices can carry binary rounding error and should be rounded
     * or formatted before display.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }



    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    /**
     * Copies all eighteen builder fields in one pass. Fields left unset on the builder arrive as
     * null, 0, 0.0 or false, and a null builder throws NullPointerException.
     */
    public OrderInfo(Builder builder) {
        name = builder.name;
        orderStatus = builder.orderStatus;
        imageUrl = builder.imageUrl;
        price = builder.price;
        time = builder.time;
        provider = builder.provider;
        btnString = builder.btnString;
        is_del = builder.is_del;
        is_again = builder.is_again;
        is_confirm = builder.is_confirm;
        is_appraise = builder.is_appraise;
        orderNo = builder.orderNo;
        shopid = builder.shopid;
        orderid = builder.orderid;
        my_order_type = builder.my_order_type;
        pstype = builder.pstype;
        dno = builder.dno;

        paystatus = builder.paystatus;
    }

    /**
     * Holds one pending value for each field the constructor copies. Each setter stores its value
     * and returns this builder so calls chain, and the last call for a field wins.
     */
    public static class Builder {

        private String name;
        private String orderStatus;
        private String imageUrl;
        private double price;
        private String time;
        private String provider;
        private String btnString;
        private boolean is_del;
        private boolean is_again;
        private boolean is_confirm;
        private boolean is_appraise;
        private String orderNo;
        private String shopid;
        private String orderid;
        private int my_order_type;
        private int pstype;
        private String dno;
        private int paystatus;

        /**
         * The setters are declared in no fixed order. The order of calls does not matter either,
         * because build() reads all fields at once.
         */
        public Builder setDno(String dno) {
            this.dno = dno;
            return this;
        }

        public Builder setMy_order_type(int my_order_type) {
            this.my_order_type = my_order_type;
            return this;
        }

        public Builder setPaystatus(int paystatus) {
            this.paystatus = paystatus;
            return this;
        }

        public Builder setPstype(int pstype) {
            this.pstype = pstype;
            return this;
        }

        public Builder setOrderid(String orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder setIs_del(boolean is_del) {
            this.is_del = is_del;
            return this;
        }

        public Builder setIs_again(boolean is_again) {
            this.is_again = is_again;
            return this;
        }

        public Builder setIs_confirm(boolean is_confirm) {
            this.is_confirm = is_confirm;
            return this;
        }

        public Builder setIs_appraise(boolean is_appraise) {
            this.is_appraise = is_appraise;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder setShopid(String shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setProvider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder setBtnString(String btnString) {
            this.btnString = btnString;
            return this;
        }


        /**
         * Each call builds a fresh OrderInfo from the current values. The copied values are
         * primitives or immutable Strings, so later builder changes cannot affect objects already
         * built.
         */
        public OrderInfo build() {
            return new OrderInfo(this);
        }
    }
}

/*
 * Holds a response with a code string and a single MsgBean detail record, not a list as in
 * OrderBean. The record mixes text fields, double amounts, an int status, boolean flags and two
 * nested lists: GoodslistBean line items and ListBean status entries. All members are plain fields
 * with accessors, and no code ties the amounts or flags together. Any total, consistency check or
 * choice among the flags therefore falls to the caller.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class OrderDetailsBean {

    private String code;
    /**
     * msg is a single object. When it is null, every detail read through it needs a check first.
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
     * Static so it can be instantiated on its own through its implicit no-arg constructor, without
     * an outer OrderDetailsBean.
     */
    public static class MsgBean {

        private String order_status;
        private String peisong_user;
        private String peisong_phone;
        /**
         * my_order_type is a String here but an int in OrderBean's MsgBean. Moving a value between
         * them needs a conversion: for example, "2" becomes 2 through Integer.parseInt, which
         * throws on null or non-numeric text.
         */
        private String my_order_type;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPeisong_user() {
            return peisong_user;
        }

        public void setPeisong_user(String peisong_user) {
            this.peisong_user = peisong_user;
        }

        public String getPeisong_phone() {
            return peisong_phone;
        }

        public void setPeisong_phone(String peisong_phone) {
            this.peisong_phone = peisong_phone;
        }

        public String getMy_order_type() {
            return my_order_type;
        }

        public void setMy_order_type(String my_order_type) {
            this.my_order_type = my_order_type;
        }

        /**
         * These four amounts are doubles that read 0.0 when unset. Binary double arithmetic is
         * inexact, so 0.1 + 0.2 gives 0.30000000000000004, and sums should be rounded or formatted
         * before display.
         */
        private double bagcost;
        private double shopps;
        private double shopcost;
        private double cxcost;
        private String orderid;
        /**
         * allcost is text while the parts above are doubles. Comparing it with them needs parsing
         * and a null check.
         */
        private String allcost;
        private String shopid;
        private String shopname;
        private String dno;
        private String sendoranges;
        /**
         * This addtime belongs to the order and is separate from the addtime each ListBean entry
         * carries.
         */
        private String addtime;
        private List<GoodslistBean> goodslist;
        private String shopphone;

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public double getBagcost() {
            return bagcost;
        }

        public void setBagcost(double bagcost) {
            this.bagcost = bagcost;
        }

        public double getShopps() {
            return shopps;
        }

        public void setShopps(double shopps) {
            this.shopps = shopps;
        }

        public double getShopcost() {
            return shopcost;
        }

        public void setShopcost(double shopcost) {
            this.shopcost = shopcost;
        }

        public double getCxcost() {
            return cxcost;
        }

        public void setCxcost(double cxcost) {
            this.cxcost = cxcost;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getAllcost() {
            return allcost;
        }

        public void setAllcost(String allcost) {
            this.allcost = allcost;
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

        public String getDno() {
            return dno;
        }

        public void setDno(String dno) {
            this.dno = dno;
        }

        public String getSendoranges() {
            return sendoranges;
        }

        public void setSendoranges(String sendoranges) {
            this.sendoranges = sendoranges;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * The seven boolean flags default to false. Nothing here stops several of them from being
         * true at once.
         */
        private boolean waitpay;
        /**
         * status is an int, so it reads 0 when unset.
         */
        private int status;
        private boolean waitconfirm;
        private boolean waitping;
        private boolean waitquxiao;
        private boolean quxiaoinfo;
        private boolean waitagain;
        private boolean another;
        /**
         * goodslist and list are returned by reference and are null until set.
         */
        private List<ListBean> list;

        public boolean isWaitpay() {
            return waitpay;
        }

        public void setWaitpay(boolean waitpay) {
            this.waitpay = waitpay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isWaitconfirm() {
            return waitconfirm;
        }

        public void setWaitconfirm(boolean waitconfirm) {
            this.waitconfirm = waitconfirm;
        }

        public boolean isWaitping() {
            return waitping;
        }

        public void setWaitping(boolean waitping) {
            this.waitping = waitping;
        }

        public boolean isWaitquxiao() {
            return waitquxiao;
        }

        public void setWaitquxiao(boolean waitquxiao) {
            this.waitquxiao = waitquxiao;
        }

        public boolean isQuxiaoinfo() {
            return quxiaoinfo;
        }

        public void setQuxiaoinfo(boolean quxiaoinfo) {
            this.quxiaoinfo = quxiaoinfo;
        }

        public boolean isWaitagain() {
            return waitagain;
        }

        public void setWaitagain(boolean waitagain) {
            this.waitagain = waitagain;
        }

        public boolean isAnother() {
            return another;
        }

        public void setAnother(boolean another) {
            this.another = another;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * goodscost and goodscount are text. A line total needs both parsed: for example, "3.5"
         * and "2" give 3.5 × 2 = 7.0.
         */
        public static class GoodslistBean {
            private String goodsname;
            private String goodscost;
            private String goodscount;

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getGoodscost() {
                return goodscost;
            }

            public void setGoodscost(String goodscost) {
                this.goodscost = goodscost;
            }

            public String getGoodscount() {
                return goodscount;
            }

            public void setGoodscount(String goodscount) {
                this.goodscount = goodscount;
            }
        }

        /**
         * Has the same three fields as the ListBean nested in OrderStatusBean's MsgBean, but it is
         * a distinct class. A list of one type cannot be assigned to the other without copying
         * each entry.
         */
        public static class ListBean {
            private String statustitle;
            /**
             * The accessors share this spelling, so the property name is ststusdesc. Renaming the
             * field alone would leave it out of step with its getter and setter.
             */
            private String ststusdesc;
            private String addtime;

            public String getStatustitle() {
                return statustitle;
            }

            public void setStatustitle(String statustitle) {
                this.statustitle = statustitle;
            }

            public String getStstusdesc() {
                return ststusdesc;
            }

            public void setStstusdesc(String ststusdesc) {
                this.ststusdesc = ststusdesc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }




}

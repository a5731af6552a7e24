/*
 * Holds a reply whose msg is a single object, not a list: a page of shop entries in data plus a
 * boolean end. Each entry mixes text fields with int counts and two boolean flags.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of getFujinContent, getcateShop.
public class NearShopBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private List<DataBean> data;
        /**
         * A primitive boolean, so an unset end reads false, never null.
         */
        private boolean end;

        public List<DataBean> getData() {
            return data;
        }

        public boolean isEnd() {
            return end;
        }

        public static class DataBean {
            private String shopid;
            private String shopname;
            /**
             * juli is a String, so any numeric use of it needs parsing first.
             */
            private String juli;
            /**
             * ordercount and point are ints, unlike the String counts in JiudianBeen.ShopinfoBean,
             * so they read 0 when unset.
             */
            private int ordercount;
            private int point;
            private String shoplogo;
            private String title;
            private String shoptypename;
            private String notice_info;
            /**
             * Both flags default to false; the getter isIs_collection keeps the field name with an
             * is prefix added.
             */
            private boolean is_collection;
            private boolean opentype;

            public String getShopid() {
                return shopid;
            }

            public String getShopname() {
                return shopname;
            }

            public String getJuli() {
                return juli;
            }

            public int getOrdercount() {
                return ordercount;
            }

            public int getPoint() {
                return point;
            }

            public String getShoplogo() {
                return shoplogo;
            }

            public String getTitle() {
                return title;
            }

            public String getShoptypename() {
                return shoptypename;
            }

            public String getNotice_info() {
                return notice_info;
            }

            public boolean isIs_collection() {
                return is_collection;
            }

            public boolean isOpentype() {
                return opentype;
            }
        }
    }
}

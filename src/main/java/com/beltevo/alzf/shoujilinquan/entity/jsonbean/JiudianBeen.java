/*
 * Holds a reply with a status code, an int num and a list of entries; each entry nests one
 * ShopinfoBean for a shop and a list of GoodsinfoBean items for it. Values are read through
 * getters only, and every number except num is kept as a String, so callers parse them and must
 * handle null or non-numeric text.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of booze_style (MyAPI.post_showJiushui).
public class JiudianBeen {
    private String code;
    private List<MsgBean> msg;
    /**
     * An int beside the list; it starts at 0 if never filled, and nothing here ties it to the size
     * of msg.
     */
    private int num;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public static class MsgBean {
        /**
         * Two levels: each msg entry owns its own goods list and shop object, and either can be
         * null.
         */
        private List<GoodsinfoBean> goodsinfo;
        private ShopinfoBean shopinfo;

        public List<GoodsinfoBean> getGoodsinfo() {
            return goodsinfo;
        }

        public ShopinfoBean getShopinfo() {
            return shopinfo;
        }

        /**
         * Shop fields, all Strings; limitcost, mjlimitcost and limitzhekoucost are separate
         * values, and none is derived from another here.
         */
        public static class ShopinfoBean {
            private String id;
            private String shoplogo;
            private String shopname;
            private String controltype;
            private String point;
            private String ordercount;
            private String mi;
            private String limitcost;
            private String mjlimitcost;
            private String limitzhekoucost;
            private String controlcontent;

            public String getId() {
                return id;
            }

            public String getShoplogo() {
                return shoplogo;
            }

            public String getShopname() {
                return shopname;
            }

            public String getControltype() {
                return controltype;
            }

            public String getPoint() {
                return point;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public String getMi() {
                return mi;
            }

            public String getLimitcost() {
                return limitcost;
            }

            public String getMjlimitcost() {
                return mjlimitcost;
            }

            public String getLimitzhekoucost() {
                return limitzhekoucost;
            }

            public String getControlcontent() {
                return controlcontent;
            }
        }

        /**
         * One goods item; sellcount and cost are text, so sorting them as strings would put "10"
         * before "9".
         */
        public static class GoodsinfoBean {
            private String img;
            private String name;
            private String sellcount;
            private String cost;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getSellcount() {
                return sellcount;
            }

            public String getCost() {
                return cost;
            }
        }
    }
}

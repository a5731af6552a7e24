/*
 * Holds a reply as a status code and a list of records with addtime, price, titile and type, all
 * as text.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of orangewater.
public class OrangeWaterBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String addtime;
        private String price;
        /**
         * The field is spelled titile, and its getter getTitile follows that spelling.
         */
        private String titile;
        private String type;

        public String getAddtime() {
            return addtime;
        }

        public String getPrice() {
            return price;
        }

        public String getTitile() {
            return titile;
        }

        public String getType() {
            return type;
        }
    }
}

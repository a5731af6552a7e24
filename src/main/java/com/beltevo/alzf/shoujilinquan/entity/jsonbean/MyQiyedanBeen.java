/*
 * Holds a reply with a status code and a list of entries, each giving an id, logo and name.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of company_info (MyAPI.post_show_gognsiDetail, actiontype "get_person").
public class MyQiyedanBeen {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * Same three String fields as MingqiBeen.MsgBean, but a distinct type, so values cannot pass
     * between them without copying.
     */
    public static class MsgBean {
        private String id;
        private String logo;
        private String name;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}

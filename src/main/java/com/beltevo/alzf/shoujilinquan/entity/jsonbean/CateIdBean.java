/*
 * Maps the subclass answer: a code and a list of MsgBean pairs, each a category id and name kept
 * as strings and exposed through getters only.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of getshopSubclass.
public class CateIdBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String cateid;
        private String catename;

        public String getCateid() {
            return cateid;
        }

        public String getCatename() {
            return catename;
        }
    }
}

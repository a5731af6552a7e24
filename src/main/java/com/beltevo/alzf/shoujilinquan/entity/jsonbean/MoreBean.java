/*
 * Holds a reply as a status code and a list of entries, each a classification_name with its id.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of classification (left list).
public class MoreBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String classification_name;
        /**
         * id is a String even when numeric, so compare it with equals.
         */
        private String id;

        public String getClassification_name() {
            return classification_name;
        }

        public String getId() {
            return id;
        }
    }
}

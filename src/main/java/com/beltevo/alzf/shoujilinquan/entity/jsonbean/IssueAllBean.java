/*
 * Holds a status code and a list of entries, each pairing an id string with a classification
 * string.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_classification.
public class IssueAllBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String classification;
        /**
         * Id is a String, so compare it with equals rather than as a number.
         */
        private String id;

        public String getClassification() {
            return classification;
        }

        public String getId() {
            return id;
        }
    }
}

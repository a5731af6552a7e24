/*
 * Holds a list of id and subcategory pairs in msg. Both values are text, and msg is null when the
 * key is absent, so check it before iterating.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of get_subcategory_hot, get_subcategory (MyAPI.post_showHotzhiwei / post_showAllzhiwei).
public class ZhiweiTypeBeen {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String id;
        private String subcategory;

        public String getId() {
            return id;
        }

        public String getSubcategory() {
            return subcategory;
        }
    }
}

/*
 * Holds a reply whose entries are subcategories, each a subcategory_name with a nested list of
 * items carrying id, name and img.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of classification (right list).
public class MoreRightBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private List<MoreBean> more;
        private String subcategory_name;

        public List<MoreBean> getMore() {
            return more;
        }

        public String getSubcategory_name() {
            return subcategory_name;
        }

        /**
         * Shares only its simple name with the top-level MoreBean in this package; inside MsgBean
         * the name resolves to this nested class, so List<MoreBean> holds these items.
         */
        public static class MoreBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

/*
 * Holds a status code and a list of entries, each with an image id, a name and a url string.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of index_img, index_img_desc.
public class HFClassBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String img_id;
        private String name;
        /**
         * The url is returned as given, with no format check.
         */
        private String url;

        public String getImg_id() {
            return img_id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds a list of entries, each pairing an id, an image and text content with an integer
 * attributes value.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of secondimg.
public class SecondClassBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        /**
         * Left at 0 when the key is absent, which cannot be told apart from a real 0.
         */
        private int attributes;
        private String content;
        private String id;
        private String img;

        public int getAttributes() {
            return attributes;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}

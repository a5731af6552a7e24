/*
 * Holds a reply as a status code and a list of notices, each with an img, title, addtime and
 * content.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of notice.
public class NoticeBean {
    private String code;
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String img;
        private String title;
        /**
         * addtime is kept as raw text; any date parsing or formatting is left to the caller.
         */
        private String addtime;
        private String content;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}

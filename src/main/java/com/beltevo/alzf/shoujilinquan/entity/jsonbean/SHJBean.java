/*
 * Holds a reply as a status code and a list of entries, each an img and a name.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of life_img.
public class SHJBean {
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
        /**
         * Both fields read null when unset.
         */
        private String name;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds a list of image entries, each with just an img string; msg is null when the key is absent.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of second_img.
public class SecondBannerBean {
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

        public String getImg() {
            return img;
        }
    }
}

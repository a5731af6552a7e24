/*
 * Holds a reply whose single msg object carries a list of juzidongtai records, a list of plain
 * strings in juzigroup, two text values and a boolean iscandown.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

// Answer of dojuzishu.
public class OrangeTreeBean {
    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private List<JuzidongtaiBean> juzidongtai;
        /**
         * Plain strings, no nested objects; the getter returns the stored list reference as is.
         */
        private List<String> juzigroup;
        private String waitmature;
        private String waituse;
        /**
         * A primitive boolean, so it reads false when unset.
         */
        private boolean iscandown;

        public List<JuzidongtaiBean> getJuzidongtai() {
            return juzidongtai;
        }

        public List<String> getJuzigroup() {
            return juzigroup;
        }

        public String getWaitmature() {
            return waitmature;
        }

        public String getWaituse() {
            return waituse;
        }

        public boolean isIscandown() {
            return iscandown;
        }

        /**
         * Each record is three Strings, name, number and time; number needs parsing for
         * arithmetic.
         */
        public static class JuzidongtaiBean {
            private String name;
            private String number;
            private String time;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getTime() {
                return time;
            }
        }
    }
}

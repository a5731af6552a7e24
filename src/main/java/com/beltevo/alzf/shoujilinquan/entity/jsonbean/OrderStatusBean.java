/*
 * Holds a response with a cost string, a code string and one MsgBean status record. The record has
 * an int status, seven boolean flags and a list of ListBean entries, each with a title, a
 * description and a time as text. Only plain fields and accessors are present, with no logic
 * relating the flags to status.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class OrderStatusBean {

    /**
     * cost is declared ahead of code and msg. With no initializers, field order has no effect on
     * behavior.
     */
    private String cost;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    private String code;
    private MsgBean msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Carries the same status and flag fields as OrderDetailsBean's MsgBean, but as a separate
     * type. Moving data between the two means copying field by field.
     */
    public static class MsgBean {
        /**
         * status reads 0 when unset, and the seven flags read false.
         */
        private int status;
        private boolean waitpay;
        private boolean waitconfirm;
        private boolean waitping;
        private boolean waitquxiao;
        private boolean quxiaoinfo;
        private boolean waitagain;
        private boolean another;
        /**
         * Returned by reference and null until set, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public boolean isWaitpay() {
            return waitpay;
        }

        public void setWaitpay(boolean waitpay) {
            this.waitpay = waitpay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isWaitconfirm() {
            return waitconfirm;
        }

        public void setWaitconfirm(boolean waitconfirm) {
            this.waitconfirm = waitconfirm;
        }

        public boolean isWaitping() {
            return waitping;
        }

        public void setWaitping(boolean waitping) {
            this.waitping = waitping;
        }

        public boolean isWaitquxiao() {
            return waitquxiao;
        }

        public void setWaitquxiao(boolean waitquxiao) {
            this.waitquxiao = waitquxiao;
        }

        public boolean isQuxiaoinfo() {
            return quxiaoinfo;
        }

        public void setQuxiaoinfo(boolean quxiaoinfo) {
            this.quxiaoinfo = quxiaoinfo;
        }

        public boolean isWaitagain() {
            return waitagain;
        }

        public void setWaitagain(boolean waitagain) {
            this.waitagain = waitagain;
        }

        public boolean isAnother() {
            return another;
        }

        public void setAnother(boolean another) {
            this.another = another;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static, so entries can be created without an enclosing MsgBean. All three values are
         * kept as text.
         */
        public static class ListBean {
            private String statustitle;
            private String ststusdesc;
            private String addtime;

            public String getStatustitle() {
                return statustitle;
            }

            public void setStatustitle(String statustitle) {
                this.statustitle = statustitle;
            }

            public String getStstusdesc() {
                return ststusdesc;
            }

            public void setStstusdesc(String ststusdesc) {
                this.ststusdesc = ststusdesc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}

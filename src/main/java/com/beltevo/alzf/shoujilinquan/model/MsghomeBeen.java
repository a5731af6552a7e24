package com.beltevo.alzf.shoujilinquan.model;

/**
 * Answer of the system notice shown on the home page.
 */
public class MsghomeBeen {
    /**
     * This stays null when the answer has no msg object, so check it before calling getContent().
     */
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    /** The notice. */
    public static class MsgBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}

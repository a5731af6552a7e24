package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Status-only answer (code and a message text) of many job-section actions, see beans-json.md.
public class SuccessBeen {
    private String code;
    /**
     * msg is text here. An answer whose msg is a list or object fails to parse into this class.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

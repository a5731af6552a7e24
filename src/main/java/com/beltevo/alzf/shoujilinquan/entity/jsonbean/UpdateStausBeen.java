/*
 * Reads a status answer whose is_del integer reads 0 both when sent as 0 and when the key is
 * missing.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of company_invite (MyAPI.post_update_staus).
public class UpdateStausBeen {
    private String code;
    private int is_del;
    private String msg;

    public String getCode() {
        return code;
    }

    public int getIs_del() {
        return is_del;
    }

    public String getMsg() {
        return msg;
    }
}

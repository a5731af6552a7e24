package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

/** Server answer {"code", "msg"}; code 1 means success, as in APIUtil. */
public class BaseModel2<T> {
    private String code;
    private String msg;

    public boolean isSuccess() {
        // Both "1" and "1.0" count as success; any other code, or a null one, does not.
        return "1".equals(code) || "1.0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

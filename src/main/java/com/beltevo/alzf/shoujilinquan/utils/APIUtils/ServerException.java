package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

/** A business error the server reported (code other than 1). */
public class ServerException extends RuntimeException {
    private final String code;

    public ServerException(String code, String msg) {
        super(msg);
        // Kept apart from the message so callers can branch on the server's code.
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

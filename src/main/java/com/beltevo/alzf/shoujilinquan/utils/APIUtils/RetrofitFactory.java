package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

/** Gives the MyAPI endpoints, built by APIUtil so every call uses the same base URL. */
public class RetrofitFactory {
    public static MyAPI getInstance() {
        // Returns the instance APIUtil holds; no separate Retrofit is built here.
        return APIUtil.getMyAPI();
    }
}

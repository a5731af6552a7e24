package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Interceptor APIUtil puts on its client; passes each request on unchanged. */
public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Neither the request nor the response is changed here.
        return chain.proceed(chain.request());
    }
}

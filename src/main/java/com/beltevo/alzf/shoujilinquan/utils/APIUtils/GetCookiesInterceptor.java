/*
 * OkHttp interceptor that keeps the Context given to its constructor; intercept never calls the
 * chain and returns null.
 */
package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GetCookiesInterceptor implements Interceptor {

    private Context context;

    public GetCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        return  null;
    }
}

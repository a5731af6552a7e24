/*
 * APIUtil.getResult reports each request's outcome through one of these four callbacks.
 */
package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import retrofit2.Response;

public interface RetrofitInterface {

    // 业务接口请求成功
     void succeed(Response<Object> response);
    // 业务接口请求失败
     void error(Response<Object> response);
     // jason 解析 失败
     void jsonFail(Exception e);
     // 请求失败
     void failure(Throwable error);


}

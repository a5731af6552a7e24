package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.utils.chat.takevideo.utils.LogUtils;

import io.reactivex.functions.Function;

public class MyServerResultFunction<T> implements Function<BaseModel2<T>, Object> {
    @Override
    public BaseModel2<T> apply(BaseModel2<T> response) throws Exception { // 对结果进行过滤，如果是服务其返回的错误结果，则分解错误信息，返回一个errorcode

        LogUtils.e(new Gson().toJson(response));
        // A failed result is turned into a ServerException carrying the server's code and msg, so
        // the RxJava chain's error path gets it. A successful result passes through unchanged.
        if(!response.isSuccess()) {
            throw new ServerException(response.getCode(), response.getMsg());
        }

        return response;
    }
}

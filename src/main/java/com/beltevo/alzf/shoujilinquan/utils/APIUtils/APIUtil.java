/*
 * Builds Retrofit MyAPI clients for BASEURL and offers two ways to post an action with string
 * parameters. getResult queues a call and reads the body's "code" field to pick which
 * RetrofitInterface callback to run. post returns an RxJava stream that emits each item of the
 * reply's msg list on the main thread. Calling init first lets JSON parse errors also show a
 * toast.
 */
package com.beltevo.alzf.shoujilinquan.utils.APIUtils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.entity.BaseModel;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIUtil {

    // The system property "shoujilinquan.baseurl" points the app at another server (the backend stand-in).
    private static final String BASEURL = System.getProperty("shoujilinquan.baseurl", "http://api.backend.example:8005");

   /**
    * Created eagerly; it only holds the Context that init stores.
    */
   private static APIUtil apiUtil = new APIUtil();
    Context context;



    //因为我们需要一个全局的context上下文，所以这里需要初始化
    public static void init(Context context) {

        // Kept in a static field for the app's lifetime and read only in getResult's JSON error
        // branch.
        apiUtil.context = context;
    }

    //动态获取拦截器，用来拦截基本的信息和响应的信息
    static MyInterceptor myInterceptor = new MyInterceptor();


    /**
     * Each call builds a new OkHttpClient and Retrofit, all sharing the one static interceptor;
     * the RxJava2 adapter lets MyAPI methods return Observables as well as Calls.
     */
    public static MyAPI getMyAPI() {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(myInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //rxjava2
                .client(okHttpClient)
                .build();

        MyAPI myAPI = retrofit.create(com.beltevo.alzf.shoujilinquan.utils.APIUtils.MyAPI.class);

        return myAPI;

    }




    public static void getResult(final String action, final HashMap<String, String> stringHashMap, final RetrofitInterface
        retrofitInterface)
    {
        Call<Object> call = getMyAPI().postCall(action, stringHashMap);

        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                JSONObject jsonObject = null;
                String status = "";
                try {
                    // The body arrives as a plain Object, so it is turned back into JSON text for
                    // org.json; a null body becomes "null", which JSONObject rejects, so it lands
                    // in the catch.
                    jsonObject = new JSONObject(gson.toJson(response.body()));
                    status = jsonObject.getString("code");

                    Log.e(action, "请求的URL=" + call.request().url().toString() + "\n" + "请求参数" + stringHashMap.toString() + "\n" +
                            "返回的=" +
                           gson.toJson(response.body()));



                    // Gson reads JSON numbers into Object as Double, so {"code":1} comes back as
                    // "1.0"; both forms count as success.
                    if (status.equals("1") || status.equals("1.0")) {
                        retrofitInterface.succeed(response);
                    }else {

                        retrofitInterface.error(response);
                    }

                } catch (JSONException e) {

                    // The toast is skipped when init was never called; the callback still gets the
                    // error.
                    if(apiUtil.context != null)
                    {
                        ToastUtil.showText(apiUtil.context,e.getMessage());
                    }
                    retrofitInterface.jsonFail(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Reached when no HTTP response was produced, such as on a network error.
                retrofitInterface.failure(t);
            }
        });
    }





    /**
     * The request runs on the io scheduler and each element of msg becomes its own emission; an
     * empty msg list completes with no items.
     */
    public static Observable post(String action, HashMap<String, String> stringHashMap){

        return  getMyAPI().post(action, stringHashMap)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseModel<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BaseModel<Object> objectBaseModel) throws Exception {
                        return Observable.fromIterable(objectBaseModel.getMsg());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());



    }



}

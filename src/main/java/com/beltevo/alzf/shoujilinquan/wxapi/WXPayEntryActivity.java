/*
 * Shows the outcome of a WeChat Pay request and lets the user leave or retry. onCreate and
 * onNewIntent pass the incoming intent to the WeChat API object, which calls back onResp. onResp
 * fills the result text, the image and the button label, and records an outcome code in type.
 * onClick and setBack then branch on type: 1 closes the screen, 2 sends the order payment again
 * through pay(), and 3 opens MainActivity. The server-call methods write to the same views and to
 * type from their callbacks.
 */
package com.beltevo.alzf.shoujilinquan.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActvity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * Used only to turn request bodies and response bodies into JSON for logging.
     */
    Gson gson = new Gson();

    int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);

        toolbar.setMainTitle("支付结果")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setBack();
                    }
                });

        // The API object must exist before handleIntent runs, both here and in onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // handleIntent parses the launch intent and calls onReq or onResp on this handler, so
        // ButterKnife.bind has to run first or the views would still be null.
        api.handleIntent(getIntent(), this);

        tv_back.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests are ignored; this screen only reacts to responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("TAG", "onPayFinish, errCode = " + resp.errCode);
        Log.e("TAG", "onPayFinish, type = " + resp.getType());
        // 5: 微信支付响应
        if (resp.getType() == 5) {
            // The cast holds because the type check above admits only pay responses.
            PayResp payResp = (PayResp) resp;
            // Only 0, -1 and -2 are handled; any other errCode leaves the views and type
            // unchanged, so tv_back stays inert while type is still 0.
            switch (payResp.errCode){
                case  0://  用户支付成功后，即提示支付成功
                    Log.e("TAG", "onPayFinish, type = 0");
                    // The stored status picks the wording: 1 shows the recharge message, while 2
                    // and 3 show the payment message. Any other value leaves the text unchanged,
                    // but type still becomes 3. No image is loaded on success.
                    if(SharedPreferencesUtils.getStatus(this) == 1){
                        tv_result.setText("您已充值成功");
                        tv_back.setText("返回主页");
                    }else if(SharedPreferencesUtils.getStatus(this) == 2){
                        tv_result.setText("您已支付成功");
                        tv_back.setText("返回主页");
                    }else if(SharedPreferencesUtils.getStatus(this) == 3){
                        tv_result.setText("您已支付成功");
                        tv_back.setText("返回主页");
                    }
                    // Type 3 makes both tv_back and the back key open MainActivity.
                    type = 3;
                    break;
                case  -1://  支付错误
                    Log.e("TAG", "onPayFinish, type = -1");
                    // The failure icon is also set as the placeholder and the error image, so it
                    // shows whether the load is pending or has failed.
                    Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                            .placeholder(R.mipmap.payfailure_fork)
                            .error( R.mipmap.payfailure_fork)
                            .into(iv_result);
                    tv_result.setText("微信支付异常");
                    tv_back.setText("返回");
                    // Type 1 makes tv_back simply close the screen, with no retry.
                    type = 1;
                    break;
                case  -2://  用户取消
                    Log.e("TAG", "onPayFinish, type = -2");
                    Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                            .placeholder(R.mipmap.payfailure_fork)
                            .error( R.mipmap.payfailure_fork)
                            .into(iv_result);
                    tv_result.setText("用户取消支付");
                    tv_back.setText("返回");
                    type = 1;
                    break;
            }
        }
    }

    /**
     * Builds the mall_order_pay form from stored values. Concatenating with "" turns the uid into
     * a String, and pay_type is always "3". Preferences are read on every call.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + SharedPreferencesUtils.getUid(this));
        map.put("order_number", SharedPreferencesUtils.getOrderNumber(this));
        map.put("pay_type", "3");
        map.put("price", SharedPreferencesUtils.getPrice(this));
        return map;
    }

    /**
     * Success sets type 3. Error and failure show the failure icon and set type 2, so the next tap
     * on tv_back calls this method again. jsonFail only logs and leaves type as it was.
     */
    private void pay(){
        Log.e("TAG", "onPayFinish, type = pay");
        // setBody runs twice here, once for the log and once for the request, so two separate maps
        // are built.
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("mall_order_pay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                tv_result.setText("您已支付成功");
                tv_back.setText("返回主页");
                type = 3;
            }

            @Override
            public void error(Response<Object> objectResponse) {
                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void failure(Throwable t) {
                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("e", String.valueOf(e.getMessage()));
            }
        });
    }
    /**
     * 获取外卖支付结果
     */
    private void getPayWMResult() {
        // Sends the same body as pay() to takeaway_pay and logs each response body or message. The
        // outcomes match pay(): type 3 on success and type 2 on error or failure.
        Log.e("gson", gson.toJson(setBody()));

        APIUtil.getResult("takeaway_pay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                Log.e("takeaway_pay", gson.toJson(objectResponse.body()));
                tv_result.setText("您已支付成功");
                tv_back.setText("返回主页");
                type = 3;
            }

            @Override
            public void error(Response<Object> objectResponse) {
                Log.e("takeaway_pay", gson.toJson(objectResponse.body()));
                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void failure(Throwable t) {
                Log.e("takeaway_pay", String.valueOf(t.getMessage()));
                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("takeaway_pay", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * The recharge form reuses the stored price as amount; typeid is always "3".
     */
    private HashMap<String, String> setCZBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + SharedPreferencesUtils.getUid(this));
        map.put("amount", SharedPreferencesUtils.getPrice(this));
        map.put("typeid", "3");
        return map;
    }

    /**
     * Posts to mall_recharge. Success shows the recharge message and sets type 3, while error and
     * failure show the failure icon and set type 2. jsonFail does nothing, so a parse error leaves
     * the screen as it is.
     */
    private void getResult() {
        APIUtil.getResult("mall_recharge", setCZBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                tv_result.setText("您已充值成功");
                tv_back.setText("返回主页");
                type = 3;
            }

            @Override
            public void error(Response<Object> objectResponse) {

                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void failure(Throwable t) {

                Glide.with(WXPayEntryActivity.this).load(R.mipmap.payfailure_fork)
                        .placeholder(R.mipmap.payfailure_fork)
                        .error( R.mipmap.payfailure_fork)
                        .into(iv_result);
                tv_result.setText("支付异常");
                tv_back.setText("请重试");
                type = 2;
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
    /**
     * Outcome code read by onClick and setBack. It is 0 until a response arrives, 1 after a WeChat
     * error or cancel, 2 after a failed server call, and 3 after success.
     */
    int type;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                // When type is 0, because no response has arrived yet, a tap falls through every
                // case and does nothing.
                switch (type){
                    case 1:
                        finish();
                        break;
                    case 2:
                        // A retry re-reads the uid, order number and price from preferences, so
                        // those stored values must still be present.
                        pay();
                        break;
                    case 3:
                        setBack();
                        break;
                }
                break;
        }
    }

    /**
     * Acts only when type is 3: it opens MainActivity with "index" set to 0. For any other type it
     * does nothing, so the toolbar back arrow, which also calls this method, has no effect until a
     * success.
     */
    private void setBack(){
        if(type == 3){
            Bundle bundle = new Bundle();
            bundle.putInt("index",0);
            startActivity(MainActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes this activity; setBack then opens
        // MainActivity only when type is 3.
        super.onBackPressed();
        setBack();
    }
}

/*
 * Top-up screen: it checks an amount, then pays through one of two checkbox options. With
 * cb_zhifubao checked, AliPayUtil.getPay gets the amount and mHandler, whose SDK_PAY_FLAG case
 * reads the status and on success calls getResult to post a "mall_recharge" request. With
 * cb_weixin checked, payWX asks the server for order data, parses it into wxPayBean, and wxPay
 * sends a PayReq through the IWXAPI. onClick sets amount and typeid before either path, and the
 * body builders read them later. btn_chongzhi is disabled while a payment is under way and
 * re-enabled in the result callbacks.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WXPayBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.AliPayUtil;
import com.beltevo.alzf.shoujilinquan.utils.IPAddressUtil;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChongZhiActivity extends BaseActvity implements View.OnClickListener {

    /**
     * The Message.what value that mHandler reacts to; messages with any other value fall to
     * default and are ignored.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @BindView(R.id.btn_chongzhi)
    Button btn_chongzhi;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @BindView(R.id.cb_zhifubao)
    CheckBox cb_zhifubao;

    @BindView(R.id.cb_weixin)
    CheckBox cb_weixin;

    @BindView(R.id.et_money)
    EditText et_money;

    WXPayBean wxPayBean;

    private IWXAPI api;

    Gson gson = new Gson();

    /**
     * Set in onClick to "2" or "3" depending on which box is checked, then sent as "typeid" by
     * setBody.
     */
    String typeid;

    /**
     * The trimmed text of et_money captured at click time; both body builders send this string
     * rather than a parsed number.
     */
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        toolbar.setMainTitle("充值").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChongZhiActivity.this.finish();
                    }
                });
        btn_chongzhi.setOnClickListener(this);

        // Preselects cb_zhifubao so that one option is checked from the start.
        cb_zhifubao.setChecked(true);
        // Each box's listener forces itself on and the other off, so the pair acts like radio
        // buttons, and clicking a box that is already checked leaves it checked.
        cb_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zhifubao.setChecked(true);
                cb_weixin.setChecked(false);
            }
        });

        cb_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_weixin.setChecked(true);
                cb_zhifubao.setChecked(false);
            }
        });
    }

    /**
     * 充值验证
     */
    private boolean isCheck() {
        // Returns true only for text that parses as a double other than zero; empty or unparsable
        // text shows the enter-amount toast, "0" or "0.00" shows the zero toast, and "12.5"
        // passes.
        boolean isCheck = false;
        if (et_money.getText().length() == 0) {
            ToastUtil.showText(this, "请输入充值金额");
        } else {
            try {
                // An exact comparison with 0 works here because parseDouble yields exactly zero
                // for any spelling of it, such as "0", "0.0" or "00".
                if (Double.parseDouble(et_money.getText().toString()) == 0) {
                    ToastUtil.showText(this, "充值金额不能为0");
                } else {
                    isCheck = true;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showText(this, "请输入充值金额");
            }
        }
        return isCheck;
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // Unlike setWXBody, the uid from SharedPreferences is sent as a string here.
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        body.put("amount", amount);
        body.put("typeid", typeid);
        return body;
    }

    /**
     * 支付宝异步通知充值
     */
    private void getResult() {
        // Reached only from the handler's success branch, and it sends whichever amount and typeid
        // onClick last stored.
        APIUtil.getResult("mall_recharge", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // succeed, error and failure each re-enable the button that onClick disabled
                // before the cb_zhifubao payment.
                btn_chongzhi.setEnabled(true);
                ToastUtil.showText(ChongZhiActivity.this, "充值成功");
            }

            @Override
            public void error(Response<Object> response) {
                btn_chongzhi.setEnabled(true);
                ToastUtil.showText(ChongZhiActivity.this, "充值失败");
            }

            @Override
            public void failure(Throwable t) {
                btn_chongzhi.setEnabled(true);
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * uid goes in as getUid's own value rather than a string, which is why this map holds Object
     * values, and total_fee is the raw amount text.
     */
    private HashMap<String, Object> setWXBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this));
        body.put("body", "充值");
        body.put("spbill_create_ip", IPAddressUtil.getIPAddress(this));
        body.put("total_fee", "" + amount);
        return body;
    }

    private void payWX() {
        // Disabled here rather than in onClick; every branch below that doesn't reach wxPay
        // re-enables it, and wxPay re-enables it itself.
        btn_chongzhi.setEnabled(false);
        RetrofitFactory.getInstance().payWX(setWXBody()).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtil.e("" + response.code());
                // Only HTTP 200 is parsed; any other status just re-enables the button.
                if (response.code() == 200) {
                    try {
                        // The body is serialized back to JSON so org.json can read it. When code
                        // is "1", msg must itself be a JSON string for WXPayBean. A missing "code"
                        // or "msg" key makes getString throw JSONException, which ends in the
                        // catch below.
                        JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        LogUtil.e(msg);
                        if (code.equals("1")) {
                            wxPayBean = gson.fromJson(msg, WXPayBean.class);
                            wxPay();
                        } else {
                            btn_chongzhi.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        btn_chongzhi.setEnabled(true);
                        e.printStackTrace();
                    }
                } else {
                    btn_chongzhi.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtil.e(String.valueOf(t.getMessage()));
                btn_chongzhi.setEnabled(true);
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // Copies the bean's fields one-to-one into a PayReq for the IWXAPI created in initView;
        // any exception, including one from a null wxPayBean, is logged and the button re-enabled.
        try {
            Log.e("wxPayBean", gson.toJson(wxPayBean));
            PayReq req = new PayReq();
            req.appId = wxPayBean.getAppid();
            req.partnerId = wxPayBean.getPartnerid();
            req.prepayId = wxPayBean.getPrepayid();
            req.nonceStr = wxPayBean.getNoncestr();
            req.timeStamp = wxPayBean.getTimestamp();
            req.packageValue = wxPayBean.getPackageX();
            req.sign = wxPayBean.getSign();
            api.sendReq(req);
            // Records the amount through setWXPay once the request has been passed to sendReq.
            SharedPreferencesUtils.setWXPay(this, "", "" + amount, 1);
            btn_chongzhi.setEnabled(true);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            btn_chongzhi.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                // amount is captured only after the check passes, so both payment paths get text
                // that parses to a non-zero value; parseDouble ignores surrounding spaces, so
                // trimming doesn't change that.
                if (isCheck()) {
                    amount = et_money.getText().toString().trim();
                    // The initView listeners keep exactly one box checked, so one of these
                    // branches runs.
                    if (cb_zhifubao.isChecked()) {
                        btn_chongzhi.setEnabled(false);
                        typeid = "2";
                        // The amount is parsed to a double for AliPayUtil, and mHandler is passed
                        // along; the button stays disabled until the handler or getResult's
                        // callbacks re-enable it.
                        AliPayUtil.getPay(this, Double.parseDouble(amount), mHandler);
                    } else if (cb_weixin.isChecked()) {
                        typeid = "3";
                        payWX();
                    }
                }
                break;
        }
    }

    /**
     * Created while the activity is being built, so it uses the main thread's looper and may touch
     * views directly; returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("resultInfo", resultInfo);
                        AliBean aliBean = gson.fromJson(resultInfo, new TypeToken<AliBean>() {
                        }.getType());
                        // Only this status goes on to record the recharge on the server, and the
                        // button stays disabled until getResult's callback re-enables it.
                        getResult();
                    } else {
                        // "8000"表示支付中，其他值视为支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChongZhiActivity.this, "支付中", Toast.LENGTH_SHORT).show();
                            btn_chongzhi.setEnabled(true);
                        } else {
                            Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            btn_chongzhi.setEnabled(true);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });
}

/*
 * Runs the checkout screen for one order: it reads the amount, order number, balance and flags
 * from the launching intent, lets the user pick balance, Alipay or WeChat Pay, and asks for
 * confirmation. On confirm it first asks the server whether the order can still be paid, using the
 * takeaway check when isWM is set and the alipay_order check otherwise. pay() runs only from that
 * check's success callback and dispatches on the checked box. Balance payment goes through a
 * password popup, Alipay reports back through mHandler with a trade number, and WeChat fetches
 * signed parameters from the server before handing a PayReq to the SDK. Balance and Alipay both
 * end in getPayWMResult or getPayResult, which post the order with pay_type and open
 * PaymentSuccessActivity on success, while btn_chongzhi is disabled during a payment and
 * re-enabled by the callbacks that end a step.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WXPayBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.AliPayUtil;
import com.beltevo.alzf.shoujilinquan.utils.DataUtils;
import com.beltevo.alzf.shoujilinquan.utils.IPAddressUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on btn_chongzhi through onClick; the toolbar and the three payment boxes use
 * their own anonymous listeners.
 */
public class PaymentXActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.cb_weixin)
    CheckBox cb_weixin;
    @BindView(R.id.cb_zhifubao)
    CheckBox cb_zhifubao;
    @BindView(R.id.cb_yue)
    CheckBox cb_yue;
    @BindView(R.id.btn_chongzhi)
    Button btn_chongzhi;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;


    /**
     * Order total from the allMoney extra; it is shown on screen, compared against cost in pay(),
     * and sent as price and total_fee.
     */
    Double allMoney;
    /**
     * order is sent to every server call and to WeChat as out_trade_no; cost is the balance
     * compared against allMoney and is parsed only in pay(); aLiOrderString is passed unchanged to
     * AliPayUtil.
     */
    String order, cost, aLiOrderString;
    /**
     * When true, every step uses the takeaway endpoints (takeaway_pay_status, takeaway_pay), and
     * the flag is forwarded to PaymentSuccessActivity; when false, the mall endpoints are used.
     */
    boolean isWM;
    /**
     * A value of 1 hides the balance row; any other value shows it.
     */
    int is_fpd;
    private IWXAPI api;
    /**
     * Alipay trade number, set by mHandler after a 9000 result and added by setBody only while the
     * Alipay box is checked.
     */
    String trade_no;

    /**
     * Message what value that mHandler reacts to; messages with other what values fall through the
     * switch.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_x);
        ButterKnife.bind(this);
        // Created once per activity; wxPay() later sends its PayReq through this instance.
        api = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID");
        initView();

        // The check is skipped once the stored flag is true, and getPaymentResult writes that
        // flag, so the request repeats on each visit until a succeed has been recorded.
        if (!SharedPreferencesUtils.getPaymentPassword(this))
            getPaymentResult();

    }

    /**
     * Must run after ButterKnife.bind, because it reads the extras into fields and then configures
     * the bound views.
     */
    private void initView() {
        is_fpd = IntentUtils.getInt(this, "is_fpd");
        allMoney = IntentUtils.getDouble(this, "allMoney");
        LogUtil.e("money" + allMoney);
        order = IntentUtils.getString(this, "order");
        Log.e("orderss", IntentUtils.getString(this, "order"));
        cost = IntentUtils.getString(this, "cost");
        isWM = IntentUtils.getBoolean(this, "isWM");
        aLiOrderString = IntentUtils.getString(this, "aLiOrderString");

        if (is_fpd == 1) {
            ll_balance.setVisibility(View.GONE);
        } else {
            ll_balance.setVisibility(View.VISIBLE);
        }
        toolbar.setMainTitle("支付").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        btn_chongzhi.setOnClickListener(this);

        // The three box listeners force a single selection by unchecking the other two, and each
        // records the pay_type code that setBody sends: 2 for Alipay, 3 for WeChat, 1 for balance.
        cb_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zhifubao.setChecked(true);
                cb_weixin.setChecked(false);
                cb_yue.setChecked(false);
                pay_type = "2";
            }
        });

        cb_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_weixin.setChecked(true);
                cb_zhifubao.setChecked(false);
                cb_yue.setChecked(false);
                pay_type = "3";
            }
        });

        cb_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yue.setChecked(true);
                cb_zhifubao.setChecked(false);
                cb_weixin.setChecked(false);
                pay_type = "1";
            }
        });
        // With allMoney 12.5 the text is "￥12.5"; the span covers index 0 to 1, so only the
        // currency sign is drawn at 60% size.
        SpannableString ss = new SpannableString("￥" + allMoney);
        RelativeSizeSpan ass = new RelativeSizeSpan(0.6f);//缩小￥符号
        ss.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_money.setText(ss);

        tv_time.setText(DataUtils.getTime());
        tv_order.setText(order);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                // Nothing is charged until the positive button is pressed; the negative button
                // only closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("是否确认支付")
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // With no box checked nothing is sent; otherwise only the
                                        // status check is started here, and payment continues from
                                        // its callback.
                                        if (!cb_yue.isChecked()&&!cb_zhifubao.isChecked()&&!cb_weixin.isChecked()){
                                            ToastUtil.makeText(PaymentXActivity.this,"请选择支付方式！");
                                        }else if (isWM){
                                            getTakeawayPayStatus();
                                        }else {
                                            getAlipayOrder();
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

                break;
            default:
        }
    }

    /**
     * Body holding only the current uid, read through the application context.
     */
    private HashMap<String, String> setPaymentBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharedPreferencesUtils.getUid(MyApplication.getContext()) + "");
        return map;
    }

    /**
     * Asks check_empty_paypwd about this uid, then stores true on succeed and false on error;
     * pay() later passes that stored flag to showPopupWindow. failure only shows a toast and
     * leaves the flag unchanged.
     */
    private void getPaymentResult() {
        APIUtil.getResult("check_empty_paypwd", setPaymentBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("check_empty_paypwd", gson.toJson(response.body()));
                SharedPreferencesUtils.setPaymentPassword(PaymentXActivity.this, true);
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("check_empty_paypwd", gson.toJson(response.body()));
                SharedPreferencesUtils.setPaymentPassword(PaymentXActivity.this, false);
            }

            @Override
            public void failure(Throwable t) {
                ToastUtil.makeText(PaymentXActivity.this, t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Dispatches on whichever box is checked; it is called only from the succeed callbacks of
     * getAlipayOrder and getTakeawayPayStatus.
     */
    private void pay() {
        if (cb_yue.isChecked()) {
            // cost must be numeric text, because parseDouble throws on null or non-numeric input.
            // With cost "10" and allMoney 12.5 the insufficient-balance toast is shown; an equal
            // balance passes.
            if (Double.parseDouble(cost) < allMoney) {
                ToastUtil.showText(this, "余额不足");
            } else {
                PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(this, new PassWordPopupWindow.PassWordPopupWindowListener() {
                    @Override
                    public void dismiss() {
                        // The result request is sent from the popup's dismiss callback, so the
                        // server call happens only after the popup closes.
                        if (isWM)
                            getPayWMResult();
                        else
                            getPayResult();
                    }
                });
                passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(this));

            }
        } else if (cb_zhifubao.isChecked()) {
            // Disabled before the hand-off so a second tap cannot start another payment while the
            // SDK or the WeChat request is pending.
            btn_chongzhi.setEnabled(false);
            btn_chongzhi.setBackgroundResource(R.drawable.gray_button);
            // The outcome arrives later as a message to mHandler, not as a return value.
            AliPayUtil.getAliPay(this, allMoney, aLiOrderString, mHandler);
        } else {
            btn_chongzhi.setEnabled(false);
            btn_chongzhi.setBackgroundResource(R.drawable.gray_button);
            payWX();
        }
    }

    /**
     * Shared by the callbacks to turn response bodies into JSON text and to parse WXPayBean and
     * AliBean.
     */
    Gson gson = new Gson();
    /**
     * Starts as 2 and is overwritten by whichever box was tapped last.
     */
    String pay_type = "2";

    /**
     * Builds the payment body from current field values, so for Alipay it must run after trade_no
     * is set. For example, order A1, pay_type 2 and allMoney 12.5 give price "12.5" plus a
     * trade_no entry.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SharedPreferencesUtils.getUid(this) + "");
        map.put("order_number", order);
        map.put("pay_type", pay_type);
        map.put("price", allMoney + "");
        // Balance and WeChat bodies carry no trade_no key.
        if (cb_zhifubao.isChecked())
            map.put("trade_no", trade_no);

        Log.e("paybody", "" + map.toString());

        return map;
    }

    /**
     * Posts the takeaway payment; succeed opens PaymentSuccessActivity with isWM, and error shows
     * the msg field of the body as a toast.
     */
    private void getPayWMResult() {
        // setBody runs once for this log and again for the request, and each call builds a fresh
        // map from the same fields.
        Log.e("gson", gson.toJson(setBody()));
        // Disabled before the request; succeed, failure and an error whose msg parses all
        // re-enable it.
        btn_chongzhi.setEnabled(false);
        btn_chongzhi.setBackgroundResource(R.drawable.gray_button);
        APIUtil.getResult("takeaway_pay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("takeaway_pay", gson.toJson(response.body()));
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWM", isWM);
                IntentUtils.startActivity(PaymentSuccessActivity.class, bundle);
                btn_chongzhi.setEnabled(true);
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("takeaway_pay", gson.toJson(response.body()));

                // The body is serialized by Gson and reparsed by org.json only to read msg; if msg
                // is absent, the JSONException is printed and the button stays disabled.
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showText(PaymentXActivity.this, msg);
                    btn_chongzhi.setEnabled(true);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable t) {
                btn_chongzhi.setEnabled(true);
                Log.e("takeaway_pay", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("takeaway_pay", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Mall counterpart of getPayWMResult: it posts the same body to mall_order_pay and handles
     * success and error the same way.
     */
    private void getPayResult() {
        Log.e("gson", gson.toJson(setBody()));
        btn_chongzhi.setEnabled(false);
        APIUtil.getResult("mall_order_pay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_order_pay", gson.toJson(response.body()));
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWM", isWM);
                IntentUtils.startActivity(PaymentSuccessActivity.class, bundle);
                btn_chongzhi.setEnabled(true);

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("mall_order_pay", gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showText(PaymentXActivity.this, msg);
                    btn_chongzhi.setEnabled(true);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable t) {
                btn_chongzhi.setEnabled(true);
                Log.e("mall_order_pay", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mall_order_pay", String.valueOf(e.getMessage()));
            }
        });
    }



    /**
     * The mall status check sends the order number under the key order_number.
     */
    private HashMap<String, String> setOrderNumberBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", order);
        return map;
    }

    /**
     * Status check for mall orders: error is shown as already paid and failure as payment failed,
     * and neither of them reaches pay().
     */
    private void getAlipayOrder() {
        APIUtil.getResult("alipay_order", setOrderNumberBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                pay();
            }

            @Override
            public void error(Response<Object> response) {

                ToastUtil.showText(PaymentXActivity.this, "此订单已支付");
            }

            @Override
            public void failure(Throwable t) {
                ToastUtil.showText(PaymentXActivity.this, "支付失败");
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }


    /**
     * The takeaway status check sends the same order value under the key order_dno.
     */
    private HashMap<String, String> setOrderNumberWMBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_dno", order);
        return map;
    }

    /**
     * Takeaway counterpart of getAlipayOrder; only succeed continues to pay(), and failure shows
     * nothing.
     */
    private void getTakeawayPayStatus() {
        APIUtil.getResult("takeaway_pay_status", setOrderNumberWMBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                pay();
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(PaymentXActivity.this, "此订单已支付");
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Signed parameters parsed in payWX and read by wxPay; each successful request replaces it.
     */
    WXPayBean wxPayBean;

    /**
     * Request for server-side WeChat order creation, carrying the order number as out_trade_no,
     * the device IP address, and the total as Double text such as 12.5.
     */
    private HashMap<String, Object> setWXBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("out_trade_no", order);
        map.put("body", "微信");
        map.put("spbill_create_ip", IPAddressUtil.getIPAddress(this));
        map.put("total_fee", allMoney + "");
        return map;
    }

    /**
     * Calls the Retrofit service directly instead of going through APIUtil, so it checks the HTTP
     * status and the code field itself.
     */
    private void payWX() {
        RetrofitFactory.getInstance().payWX(setWXBody()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only HTTP 200 with code "1" goes on to wxPay; any other status or code, or an
                // org.json parse error, re-enables the button.
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals("1")) {
                            // On success, msg holds the payment parameters as a JSON string, which
                            // is parsed into WXPayBean.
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
                btn_chongzhi.setEnabled(true);
            }
        });
    }

    /**
     * Copies the seven signed fields into a PayReq and sends it through api; a null wxPayBean or
     * any other exception is logged and only re-enables the button.
     */
    private void wxPay() {

        try {
            PayReq request = new PayReq();
            request.appId = wxPayBean.getAppid();
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId = wxPayBean.getPrepayid();
            request.nonceStr = wxPayBean.getNoncestr();
            request.timeStamp = wxPayBean.getTimestamp();
            request.packageValue = wxPayBean.getPackageX();
            request.sign = wxPayBean.getSign();

            api.sendReq(request);

            // After sending, the order number, the amount and a mode value are stored with
            // setWXPay: 3 when isWM is true, 2 otherwise.
            if (isWM)
                SharedPreferencesUtils.setWXPay(PaymentXActivity.this, order, allMoney + "", 3);
            else
                SharedPreferencesUtils.setWXPay(PaymentXActivity.this, order, allMoney + "", 2);

            // Re-enabled right after sending; this method does not wait for the payment result.
            btn_chongzhi.setEnabled(true);

        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            btn_chongzhi.setEnabled(true);

        }
    }

    /**
     * No Looper is passed, so the Handler binds to the thread that constructs the activity, which
     * is the main thread, and its callback can update views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unused")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is cast unchecked to the result map that PayResult wraps.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Log.e("resultInfo", resultInfo);
                        // resultInfo is JSON whose alipay_trade_app_pay_response object holds the
                        // trade number, and it is stored before the result request because setBody
                        // reads trade_no.
                        AliBean bean = gson.fromJson(resultInfo, new TypeToken<AliBean>() {
                        }.getType());

                        trade_no = bean.getAlipay_trade_app_pay_response().getTrade_no();

                        // Same branch as the balance path, except that trade_no is now included
                        // because the Alipay box is checked.
                        if (isWM)
                            getPayWMResult();
                        else
                            getPayResult();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending result only shows a toast; the button stays disabled and
                            // no result request is sent.
                            Toast.makeText(PaymentXActivity.this, "支付中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(PaymentXActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            btn_chongzhi.setEnabled(true);

                        }
                    }
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

}

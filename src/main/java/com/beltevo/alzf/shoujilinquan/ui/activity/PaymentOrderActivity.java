/*
 * Loads an order's amounts with the "zhifuTop" request and lets the user combine the orange option
 * (cb_orange) with one of balance, WeChat or Alipay. It splits the outstanding amount into an
 * orange part and an other-method part, then submits it with "payGoods". Control runs onClick →
 * isPay, which fills juzifu and otherpaycost, → password popup → either getPayResult directly, or,
 * for Alipay with a non-zero other part, getPrivateResult → getAli → a background PayTask →
 * mHandler → getPayResult. The amounts, the selected type and trade_no are shared fields written
 * by these steps in that order, so each step reads what an earlier one stored.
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
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.alipay.OrderInfoUtil2_0;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PaymentTopBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PrivateBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.MD5Util;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TimeUtil;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

public class PaymentOrderActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_orange)
    TextView tv_orange;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.cb_orange)
    CheckBox cb_orange;
    @BindView(R.id.cb_balance)
    CheckBox cb_balance;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * 向后台请求的私钥
     **/
    private String RSA_PRIVATE;
    /**
     * 向后台请求的APPID
     **/
    public String APPID;
    /**
     * Set in initView from the launching intent's "bundle" extra, and sent with both the zhifuTop
     * and payGoods requests.
     */
    private String orderid;
    String ordername;
    /**
     * money, pay, orangeNumber and balance are filled only by a successful zhifuTop response and
     * stay 0 until then; pay is the outstanding amount that isPay splits.
     */
    double money;
    double pay;
    double orangeNumber;
    double balance;
    /**
     * Filled by isPay: juzifu is the part covered by oranges and otherpaycost is the rest, which
     * payGoods receives and which, for Alipay, is also the charged amount after rounding in
     * onClick.
     */
    double juzifu;
    double otherpaycost;
    /**
     * 请求私钥接口时的时间戳
     **/
    private long time;
    /**
     * 私钥接口所需要的KEY值
     **/
    private static String KEY = "160";
    /**
     * Each map is reused across requests; every build puts the same fixed keys, so a later call
     * overwrites the earlier values rather than adding entries.
     */
    private HashMap<String, String> privateBody = new HashMap<>();
    private HashMap<String, String> topBody = new HashMap<>();
    private HashMap<String, String> payBody = new HashMap<>();
    Gson gson = new Gson();
    /**商家名称**/
    private String shopName;
    /**
     * 交易流水号
     **/
    String trade_no = "0";
    /***
     * 1对应余额，2对应支付宝，3对应微信
     **/
    private int type = 0;
    /**
     * Message code for Alipay results, kept apart from the value 1 that mHandler treats as a
     * request to resend payGoods.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        // Views must be bound before initView touches actionBarView and btn_confirm, and APIUtil
        // must be initialized before getTopResult sends its request.
        ButterKnife.bind(this);
        APIUtil.init(this);
        initData();
        initView();
    }

    private void initView() {
        // Throws NullPointerException if the intent has no "bundle" extra; orderid must be set
        // here before getTopResult builds topBody from it.
        orderid = getIntent().getBundleExtra("bundle").getString("orderid");
        actionBarView.initActionBar(true, "订单支付");
        btn_confirm.setOnClickListener(this);
        getTopResult();

    }

    private void initData() {
        ordername = "订单支付";
    }

    private HashMap<String, String> setTopBody() {
        topBody.put("uid", SharedPreferencesUtils.getUid(this) + "");
        topBody.put("orderid", orderid);
        return topBody;
    }

    /***
     * 接口描述：支付前请求接口
     **/
    private void getTopResult() {
        APIUtil.getResult("zhifuTop", setTopBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> result) {
                // The generic response body is turned into PaymentTopBean by a Gson round trip:
                // toJson, then fromJson.
                Log.e("zhifuTop", gson.toJson(result.body()));
                PaymentTopBean paymentTopBean = gson.fromJson(gson.toJson(result.body()), new TypeToken<PaymentTopBean>() {
                }.getType());
                // Double.parseDouble throws on a null or non-numeric field, which aborts the rest
                // of this callback and leaves the labels and checkbox listeners unset.
                money = Double.parseDouble(paymentTopBean.getMsg().getAllcost());
                pay = Double.parseDouble(paymentTopBean.getMsg().getHaixu());
                orangeNumber = Double.parseDouble(paymentTopBean.getMsg().getJuzi());
                shopName = paymentTopBean.getMsg().getShopname();
                balance = Double.parseDouble(paymentTopBean.getMsg().getCost());
                tv_order_name.setText("订单名称:" + ordername);
                tv_money.setText("订单金额:" + money + "元");
                tv_pay.setText("还需支付:" + pay + "元");
                tv_orange.setText("可用桔子" + orangeNumber + "个");
                tv_balance.setText("可用余额" + balance + "元");

                // These three listeners make balance, WeChat and Alipay mutually exclusive and
                // record the choice in type. Unchecking the other boxes re-enters their listeners
                // with isChecked false, which does nothing. cb_orange has no listener and can
                // combine with any of them. The listeners exist only after this response, and
                // unchecking a box never resets type.
                cb_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            cb_wechat.setChecked(false);
                            cb_alipay.setChecked(false);
                            type = 1;

                        }
                    }
                });
                cb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            cb_balance.setChecked(false);
                            cb_alipay.setChecked(false);
                            type = 3;

                        }
                    }
                });
                cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            cb_wechat.setChecked(false);
                            cb_balance.setChecked(false);
                            type = 2;

                        }
                    }
                });
            }

            // The failure callbacks are empty, so the amounts stay 0 and the checkbox exclusivity
            // is never installed.
            @Override
            public void error(Response<Object> message) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable error) {

            }
        });
    }

    /**
     * True when any method other than oranges is checked.
     */
    private boolean setOtherChange() {
        return cb_alipay.isChecked() || cb_balance.isChecked() || cb_wechat.isChecked();
    }

    private HashMap<String, String> setPayBody() {
        payBody.put("uid", SharedPreferencesUtils.getUid(this) + "");
        payBody.put("orderid", orderid);
        // Amounts are sent as Java's double-to-string text, e.g. 20.0 becomes "20.0";
        // transaction_no is "0" unless an Alipay success has stored a trade number.
        payBody.put("jizifu", juzifu + "");
        payBody.put("otherpaycost", otherpaycost + "");
        payBody.put("otherpaytype", type + "");
        payBody.put("transaction_no", trade_no);
        return payBody;
    }

    /***
     * 接口描述:私钥接口的请求参数
     **/
    private HashMap<String, String> setPrivateBody() {
        // The signature is the MD5 of time's digits followed by KEY, e.g. time 123 gives the MD5
        // of "123160"; each call takes a fresh time.
        time = TimeUtil.getData();
        String together = MD5Util.getMD5(time + KEY);
        privateBody.put("time", time + "");
        privateBody.put("together", together);
        return privateBody;
    }

    /***
     * 接口描述：获取支付宝支付私钥
     **/
    private void getPrivateResult() {
        APIUtil.getResult("getAlipay", setPrivateBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> result) {
                PrivateBean privateBean = gson.fromJson(gson.toJson(result.body()), new TypeToken<PrivateBean>() {
                }.getType());
                // getAli reads the key and app id from these fields, so they must be stored before
                // it is called, and it is called only from here.
                RSA_PRIVATE = privateBean.getMsg().getAli_private_key();
                APPID = privateBean.getMsg().getAli_appid();
                getAli();
            }

            @Override
            public void error(Response<Object> message) {

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable error) {

            }
        });
    }

    /**
     * onClick and isPay both require at least one of the four boxes to be checked.
     */
    private boolean isChecked() {
        return cb_orange.isChecked() || cb_wechat.isChecked() || cb_balance.isChecked() || cb_alipay.isChecked();
    }

    /***
     * 是否只勾选了桔子
     ***/
    private boolean onlyCheckedOrange() {
        // True when oranges are checked with no balance, WeChat or Alipay.
        return cb_orange.isChecked() && !setOtherChange();
    }

    /***
     * 是否只勾选了余额
     **/
    private boolean onlyCheckedBalance() {
        // True for balance without oranges; balance's listener clears WeChat and Alipay, so this
        // normally means balance alone.
        return cb_balance.isChecked() && !cb_orange.isChecked();
    }

    /***
     * 是否勾选了余额和桔子
     **/
    private boolean checkedOrangeAndBalance() {
        return cb_orange.isChecked() && cb_balance.isChecked();
    }

    /**
     * 调用支付宝支付
     ***/
    private void getAli() {

        boolean rsa2 = true;
        // The same rsa2 flag goes to both parameter building and signing, so the declared sign
        // type matches the signature; otherpaycost is the amount charged.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, otherpaycost, shopName + "支付");
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA_PRIVATE, rsa2);
        // orderInfo is the encoded parameters followed by "&" and the sign string.
        final String orderInfo = orderParam + "&" + sign;

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * The handler is created on the main thread while the activity is constructed, so
     * handleMessage runs there and can show toasts and start requests.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // resultInfo is parsed as AliBean only on the 9000 branch, to take trade_no
                    // before payGoods is sent with it.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaymentOrderActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        Log.e("resultInfo", resultInfo);
                        AliBean aliBean = gson.fromJson(resultInfo, new TypeToken<AliBean>() {
                        }.getType());
                        trade_no = aliBean.getAlipay_trade_app_pay_response().getTrade_no();
                        getPayResult();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PaymentOrderActivity.this, "支付中",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(PaymentOrderActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Posted by getPayResult's failure callbacks: this resends payGoods, which repeats
                // until the server call succeeds or cb_alipay is unchecked.
                case 1:
                    getPayResult();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /***
     * 接口描述：提交支付
     **/
    private void getPayResult() {
        APIUtil.getResult("payGoods", setPayBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> result) {
                // Opens PaymentSuccessActivity; this activity is not finished here.
                startActivity(PaymentSuccessActivity.class);
            }

            @Override
            public void error(Response<Object> message) {
                // The submission is retried through message 1 only while cb_alipay is checked; for
                // other methods a failed submission shows nothing.
                if (cb_alipay.isChecked()) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void jsonFail(Exception e) {
                if (cb_alipay.isChecked()) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void failure(Throwable error) {
                if (cb_alipay.isChecked()) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /***
     * 当前的支付方式是否可以支付
     **/
    private boolean isPay() {
        // Worked case with pay 30, orangeNumber 10 and balance 25. Oranges only: 30 > 10, so it is
        // rejected. Balance only: 30 > 25, so it is rejected. Oranges and balance: 30 ≤ 35 and pay
        // is not below 10, giving juzifu 10 and otherpaycost 20. WeChat or Alipay with oranges
        // gives juzifu 10 and otherpaycost 20; without oranges it gives juzifu 0 and otherpaycost
        // 30. When pay equals orangeNumber, the strict < takes the else branch, which still yields
        // juzifu = pay and otherpaycost 0.
        boolean canPay = false;
        if (!isChecked()) {
            ToastUtil.makeText(this, "请选择支付方式");
        } else {
            if (onlyCheckedOrange()) {
                if (pay > orangeNumber) {
                    ToastUtil.makeText(this, "桔子数量不够,请选择其它支付方式");
                } else {
                    juzifu = pay;
                    otherpaycost = 0;
                    canPay = true;
                }
            } else if (onlyCheckedBalance()) {
                if (pay > balance) {
                    ToastUtil.makeText(this, "余额不足,请选择其它支付方式");
                } else {
                    // Balance use is reported as otherpaycost; juzifu carries only oranges.
                    juzifu = 0;
                    otherpaycost = pay;
                    canPay = true;
                }
            } else if (checkedOrangeAndBalance()) {
                if (pay > (balance + orangeNumber)) {
                    ToastUtil.makeText(this, "余额不足,请选择其它支付方式");
                } else {
                    if (pay < orangeNumber) {
                        juzifu = pay;
                        otherpaycost = 0;
                        canPay = true;
                    } else {
                        juzifu = orangeNumber;
                        otherpaycost = pay - orangeNumber;
                        canPay = true;
                    }
                }
            } else {
                // Reached with WeChat or Alipay checked; no amount limit is checked here.
                if (!cb_orange.isChecked()) {
                    juzifu = 0;
                    otherpaycost = pay;
                    canPay = true;
                } else {
                    if (pay < orangeNumber) {
                        juzifu = pay;
                        otherpaycost = 0;
                        canPay = true;
                    } else {
                        juzifu = orangeNumber;
                        otherpaycost = pay - orangeNumber;
                        canPay = true;
                    }
                }
            }
        }
        return canPay;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (isChecked()) {
                    if (!isPay()) {
                        break;
                    }
                    // Alipay is invoked only when something is left to charge; otherwise, and for
                    // every other method, the popup leads straight to payGoods.
                    if (cb_alipay.isChecked() && otherpaycost != 0) {
                        PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(this, new PassWordPopupWindow.PassWordPopupWindowListener() {
                            @Override
                            public void dismiss() {
                                // Rounds to at most two decimals before calling Alipay, e.g.
                                // 20.456 becomes "20.46"; Locale.US and no grouping keep a dot and
                                // no separators, so Double.parseDouble can read the text back.
                                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                                nf.setMaximumFractionDigits(2);
                                nf.setGroupingUsed(false);
                                otherpaycost = Double.parseDouble(nf.format(otherpaycost));
                                getPrivateResult();
                            }
                        });
                        // The popup is given the stored payment password, and the next step runs
                        // from its dismiss callback.
                        passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(this));
                    } else {
                        PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(this, new PassWordPopupWindow.PassWordPopupWindowListener() {
                            @Override
                            public void dismiss() {
                                getPayResult();
                            }
                        });
                        passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(this));

                    }
                } else {
                    ToastUtil.makeText(this, "请选择支付方式");
                }
                break;
            default:
                break;
        }
    }
}

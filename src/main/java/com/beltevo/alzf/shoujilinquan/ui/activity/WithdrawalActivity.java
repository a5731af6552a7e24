/*
 * Lets the user withdraw part of a balance passed in the launching intent, either to an Alipay
 * account (type 1) or to a bank card (any other type, although fees are only computed for type 2).
 * On start it requests the user's default account for that type. Once an account id is known, a
 * shop_brokerage request loads the ServiceChargeBean, which supplies the minimum and maximum
 * amounts and the fee shown under the amount field. Confirm validates the input, applies the
 * bonus-only limits and asks for confirmation in a dialog. It then posts either the bonus
 * withdrawal, which includes the fee, or the plain one. A different account can be picked through
 * WithdrawalListActivity, and that result replaces the id and the displayed account.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliNoBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ServiceChargeBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ServiceChargeUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements OnClickListener so that both the confirm button and the account row are handled by
 * onClick.
 */
public class WithdrawalActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.tv_interest)
    TextView tv_interest;
    Gson gson = new Gson();
    /**
     * isBonus comes from the intent and selects the bonus endpoint and the amount limits.
     * hasDefaule turns true once an account is known, either fetched as the default or picked from
     * the list, and from then on typing refreshes the fee label.
     */
    boolean isBonus, hasDefaule;
    /**
     * An id of "-1" means no account is chosen yet, and isCheck refuses to go on while it holds.
     * balance is the raw intent string, shown as is and parsed only in isCheck.
     */
    private String id = "-1", balance;
    private int type;
    /**
     * minMoney and maxMoney stay 0 until shop_brokerage answers, and maxMoney is only loaded for
     * type 1. Until then, a bonus Alipay withdrawal of any positive amount fails the maximum check
     * in onClick.
     */
    double amount, serviceCharge, minMoney, maxMoney;
    /**
     * Stays null until a shop_brokerage response is parsed, and is replaced on each later
     * response.
     */
    ServiceChargeBean serviceChargeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Must run after setContentView and before initView, because initView uses the bound views
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isBonus = IntentUtils.getBoolean(this, "isBonus");
        balance = IntentUtils.getString(this, "balance");
        type = IntentUtils.getInt(this, "type");
        toolbar.setMainTitle("提现").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightTitleText("提现记录").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBonus", isBonus);
                IntentUtils.startActivity(WithdrawalRecordActivity.class, bundle);
            }
        });
        tv_balance.setText(balance);
        // Type 1 selects the Alipay icon and the Alipay default lookup; every other value takes
        // the bank path.
        if (type == 1) {
            Glide.with(this).load(R.drawable.zhifubao).into(iv_bank);
            getAliResult();
        } else {
            Glide.with(this).load(R.drawable.bank).into(iv_bank);
            getBankResult();
        }
        btn_confirm.setOnClickListener(this);
        rl_check.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (hasDefaule && isBonus) {
                    setInterest();
                }
            }
        });
    }

    /**
     * Derives amount and serviceCharge from the current text, then rewrites the label. For
     * example, "12.5" with type 1 gives amount 12.5 and serviceCharge = alipayMoney(bean, 12.5).
     * Text that is not a number counts as amount 0. A type other than 1 or 2 keeps the previous
     * fee and leaves the label unchanged.
     */
    private void setInterest() {
        if (et_money.getText().length() == 0) {
            serviceCharge = 0;
            // An empty field sets both the fee and the amount to 0.
            amount = serviceCharge;
        } else {
            try {
                amount = Double.parseDouble(et_money.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (type == 1) {
                serviceCharge = ServiceChargeUtil.alipayMoney(serviceChargeBean, amount);
            } else if (type == 2) {
                serviceCharge = ServiceChargeUtil.bankMoney(serviceChargeBean, amount);
            }
        }
        // Only the Alipay text shows a maximum, since maxMoney is loaded only for type 1.
        if (type == 1) {
            tv_interest.setText("额外扣除手续费" + serviceCharge + "元,最小单笔提现金额" + minMoney + "元,最大单笔提现金额" + maxMoney + "元");
        } else if (type == 2) {
            tv_interest.setText("额外扣除手续费" + serviceCharge + "元,最小单笔提现金额" + minMoney + "元");
        }
    }

    /**
     * Request body: actiontype, uid
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "defaults_pay");
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        return body;
    }

    /**
     * Re-serialises the untyped body with Gson so that JSONObject can read msg. A msg of "1.0" is
     * treated as "no default card", and the row then prompts the user to choose one. Any other msg
     * is parsed as an AliNoBean JSON string. Unlike the Alipay path, this path loads the fees
     * whatever the value of isBonus, and it does not make tv_no visible again.
     */
    private void getBankResult() {
        APIUtil.getResult("shop_add_bank", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("sssss" + gson.toJson(response.body()));
                try {
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    if (!msg.equals("1.0")) {
                        AliNoBean aliNoBean = gson.fromJson(msg, AliNoBean.class);
                        if (aliNoBean != null) {
                            tv_name.setText(aliNoBean.getName());
                            tv_no.setText(aliNoBean.getBank_card());
                            id = aliNoBean.getId();
                            hasDefaule = true;
                            postShopBrokerageCall();
                        }
                    } else {
                        tv_name.setText("请选择银行卡号");
                        tv_no.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, so the row keeps its layout text and id
                    // stays "-1".
                    e.printStackTrace();
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }


            @Override
            public void error(Response<Object> response) {
                tv_name.setText("请选择银行卡号");
                tv_no.setVisibility(View.GONE);
            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    /**
     * Mirrors getBankResult, except that it shows alipay_account and restores tv_no's visibility.
     * It fetches the fee settings only in bonus mode, so a non-bonus Alipay screen keeps minMoney
     * and maxMoney at 0.
     */
    private void getAliResult() {
        APIUtil.getResult("shop_add_alipay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("sssss" + gson.toJson(response.body()));
                try {
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    if (!msg.equals("1.0")) {
                        AliNoBean aliNoBean = gson.fromJson(msg, AliNoBean.class);
                        if (aliNoBean != null) {
                            tv_name.setText(aliNoBean.getName());
                            tv_no.setText(aliNoBean.getAlipay_account());
                            id = aliNoBean.getId();
                            tv_no.setVisibility(View.VISIBLE);
                            hasDefaule = true;
                            if (isBonus) {
                                postShopBrokerageCall();
                            }
                        }
                    } else {
                        tv_name.setText("请选择支付宝账号");
                        tv_no.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }


            @Override
            public void error(Response<Object> response) {
                tv_name.setText("请选择支付宝账号");
                tv_no.setVisibility(View.GONE);
            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    /**
     * Request body: uid, amount, withdraw_id
     */
    private HashMap<String, String> setWithdrawalBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        body.put("amount", "" + amount);
        body.put("withdraw_id", id);
        return body;
    }

    /**
     * Plain withdrawal through person_withdraw. On success it opens SuccessActivity with type 2
     * and leaves this screen on the back stack. Errors and failures are only logged, with no
     * message to the user.
     */
    private void getResult() {
        // Builds a second body just for the log; it matches the one sent because both read the
        // same fields.
        Log.e("gson",gson.toJson(setWithdrawalBody()));
        APIUtil.getResult("person_withdraw", setWithdrawalBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                IntentUtils.startActivity(SuccessActivity.class, bundle);
            }

            @Override
            public void jsonFail(Exception e) {

            }


            @Override
            public void error(Response<Object> response) {
                LogUtil.e("qqqq" + gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("qqqq" + t.getMessage());
            }
        });
    }

    /**
     * Request body: withdraw_id, uid, amount, commission
     */
    private HashMap<String, String> setBonusBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("withdraw_id", id);
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        body.put("amount", "" + amount);
        body.put("commission", "" + serviceCharge);
        return body;
    }

    /**
     * Bonus withdrawal through withdraw_bonus. Success opens the same SuccessActivity with type 2;
     * errors and failures are only logged.
     */
    private void getBonusResult() {
        Log.e("gson",gson.toJson(setBonusBody()));
        APIUtil.getResult("withdraw_bonus", setBonusBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("gson",gson.toJson(response.body()));
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                IntentUtils.startActivity(SuccessActivity.class, bundle);
            }

            @Override
            public void jsonFail(Exception e) {

            }


            @Override
            public void error(Response<Object> response) {
                Log.e("gson",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("gson",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The fee lookup needs only the user id.
     */
    private HashMap<String, String> setServiceChargeBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        return body;
    }

    /**
     * Called every time an account is set, so the fee settings are reloaded for each selection.
     * minMoney is always taken from the bean and maxMoney only for Alipay. setInterest then
     * redraws the label from the text already typed.
     */
    private void postShopBrokerageCall() {
        APIUtil.getResult("shop_brokerage", setServiceChargeBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    serviceChargeBean = gson.fromJson(msg, ServiceChargeBean.class);
                    Log.e("serviceChargeBean", gson.toJson(serviceChargeBean));
                    minMoney = ServiceChargeUtil.minMoney(serviceChargeBean);
                    if (type == 1) {
                        maxMoney = ServiceChargeUtil.maxAlipayMoney(serviceChargeBean);
                    }
                    setInterest();
                } catch (JSONException e) {
                    // On a malformed body the previous bean and limits stay in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }


            @Override
            public void error(Response<Object> response) {
                LogUtil.e("qqqq" + gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("qqqq" + t.getMessage());
            }
        });
    }


    /**
     * Checks in order: input present and numeric, non-zero, account chosen, within the balance. The first
     * failure shows a toast and returns false.
     */
    private boolean isCheck() {
        if (et_money.getText().length() == 0) {
            ToastUtil.showText(this, "请输入提现金额");
        } else if (!isNumber(et_money.getText().toString())) {
            ToastUtil.showText(this, "请输入提现金额");
        } else if (Double.parseDouble(et_money.getText().toString()) == 0) {
            ToastUtil.showText(this, "提现金额不能为0");
        } else if (id.equals("-1")) {
            ToastUtil.showText(this, "请选择账号");
        } else if (Double.parseDouble(et_money.getText().toString()) > Double.parseDouble(balance)) {
            ToastUtil.showText(this, "可提现金额不足");
        } else {

            return true;
        }
        return false;
    }

    /**
     * Accepts anything Double.parseDouble accepts, including exponent forms such as "1e2" (100).
     */
    private boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (isCheck()) {
                    // Stores the validated value so that both request bodies send it.
                    amount = Double.parseDouble(et_money.getText().toString().trim());
                    // The limits apply only in bonus mode, and the maximum only for Alipay. For
                    // example, with minMoney 10, an input of 5 shows the minimum toast and break
                    // skips the dialog.
                    if (isBonus) {
                        if (amount < minMoney) {
                            ToastUtil.showText(this, "单笔提现金额最少" + minMoney + "元");
                            break;
                        } else if (amount > maxMoney && type == 1) {
                            ToastUtil.showText(this, "单笔提现金额最多" + maxMoney + "元");
                            break;
                        }
                    }
                    // The positive button picks the endpoint by isBonus. The negative button does
                    // nothing beyond closing the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("确认提现")
                            .setMessage("是否确认是本人账号，如果提现成功，平台将把资金付款到本账户，如果提现到银行卡要展示银行卡开户行名称。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (isBonus) {
                                        getBonusResult();
                                    } else {
                                        getResult();
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .show();
                }
                break;
            // Passes type inside a nested "bundle" extra so the list shows accounts of the same
            // kind. Request code 1 is matched in onActivityResult.
            case R.id.rl_check:
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                Intent intent = new Intent(this, WithdrawalListActivity.class);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        id = data.getStringExtra("id");
                        tv_name.setText(data.getStringExtra("name"));
                        tv_no.setText(data.getStringExtra("no"));
                        tv_no.setVisibility(View.VISIBLE);
                        hasDefaule = true;
                        postShopBrokerageCall();
                        break;
                }
                break;
        }
    }


}

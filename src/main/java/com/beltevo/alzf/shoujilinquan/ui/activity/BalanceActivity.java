/*
 * Shows one of two amounts, chosen by the "isBonus" intent extra. In bonus mode it hides the
 * top-up button, shows withdrawal and loads both amounts with "get_fx_bonus". Otherwise it shows
 * the balance passed in, adds a right toolbar action that opens BalanceStatementActivity, and
 * calls "is_shop"; withdrawal becomes visible only when that call's msg is "person". onClick
 * forwards the current balance either to WithdrawalCheckActivity with isBonus, or to
 * WithdrawalActivity with type 1.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class BalanceActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.btn_chongzhi)
    Button btn_chongzhi;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;
    @BindView(R.id.tv_yu_e)
    TextView tv_yu_e;
    @BindView(R.id.tv_yu_e2)
    TextView tv_yu_e2;
    @BindView(R.id.tv_text)
    TextView text;
    Gson gson = new Gson();
    /**
     * In balance mode this comes from the intent. In bonus mode it stays null until the
     * get_fx_bonus reply sets it, and onClick forwards whatever it holds at that moment.
     */
    public String balance;
    /**
     * Set only by the bonus-mode response and shown in tv_yu_e2.
     */
    public String fenxiaomoney;

    /**
     * Decides both the layout set up in initView and which withdrawal screen onClick opens.
     */
    private boolean isBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isBonus = IntentUtils.getBoolean(this, "isBonus");
        if (isBonus) {
            btn_chongzhi.setVisibility(View.GONE);
            // In bonus mode withdrawal is shown at once; in balance mode it depends on the is_shop
            // reply.
            btn_withdrawal.setVisibility(View.VISIBLE);
            toolbar.setMainTitle("我的收益").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            text.setText("我的收益");
            // Both amounts are filled in only when this request succeeds.
            postFxBonusCall();
        }else {
            balance = IntentUtils.getString(this, "balance");
            toolbar.setMainTitle("余额").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setRightTitleText("流水").setRightTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(BalanceStatementActivity.class);
                }
            });
            // For example, a balance extra of "12.50" is shown as "￥12.50".
            tv_yu_e.setText("￥" + balance);
            getResult();
        }
        // Listeners are attached in both modes; in bonus mode btn_chongzhi is GONE, so only
        // withdrawal can be tapped.
        btn_chongzhi.setOnClickListener(this);
        btn_withdrawal.setOnClickListener(this);
    }

    /**
     * Both requests send this same body, holding only the user's uid.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(this));
        return body;
    }

    private void getResult() {
        APIUtil.getResult("is_shop", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The Object body is serialised back to JSON so org.json can read it; a
                    // missing "msg" throws JSONException, which is caught below and leaves the
                    // button as it was.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    // Only the exact value "person" reveals withdrawal; any other msg keeps the
                    // layout's visibility.
                    if (jsonObject.getString("msg").equals("person")) {
                        btn_withdrawal.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
    private void postFxBonusCall(){
        // Logs the request body before sending it.
        Log.e("get_fx_bonus", gson.toJson(setBody()));
        APIUtil.getResult("get_fx_bonus",setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_fx_bonus",gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    // msg is read as a string and then parsed again as its own JSON object. For
                    // example, msg {"fx_bonus":"3","fr_bonus":"1"} gives a balance of "3",
                    // fenxiaomoney "1", and the texts "￥3" and "待入账佣金：1".
                    String msg = jsonObject.getString("msg");
                    Log.e("get_fx_bonus",msg);
                    JSONObject msgJsonObject = new JSONObject(msg);
                    balance = msgJsonObject.getString("fx_bonus");
                    fenxiaomoney = msgJsonObject.getString("fr_bonus");
                    tv_yu_e2.setText("待入账佣金："+fenxiaomoney);
                    tv_yu_e.setText("￥"+balance);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void error(Response<Object> response) {
                // Only logs the body; no message is shown to the user here or in failure.
                LogUtil.e("qqqq"+gson.toJson( response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("qqqq"+t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                // Opens the top-up screen with no extras.
                IntentUtils.startActivity(ChongZhiActivity.class);
                break;
            case R.id.btn_withdrawal:
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                // Bonus mode adds isBonus for WithdrawalCheckActivity; balance mode adds type 1
                // for WithdrawalActivity. Both carry the same balance value.
                if (isBonus){
                    bundle.putBoolean("isBonus",isBonus);
                    IntentUtils.startActivity(WithdrawalCheckActivity.class,bundle);
                }else {
                    bundle.putInt("type",1);
                    IntentUtils.startActivity(WithdrawalActivity.class, bundle);
                }
                break;
        }
    }
}

/*
 * Shows the details of one withdrawal record, fetched by the id passed in the launching intent.
 * initView reads the "isBonus" and "id" extras, sets up the toolbar and then picks one of two
 * requests. The bonus path makes the commission and thanks rows visible and calls
 * "details_withdraw_bonus", which returns a single object in "msg". The other path calls
 * "person_withdraw_recode", which returns a list. Both success callbacks fill the same TextViews
 * and turn the numeric status into a label. The error and failure callbacks only log or do
 * nothing, so on a failed request the screen keeps its layout contents.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WithdrawalDetailsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WithdrawalDetailsActivity extends AppCompatActivity {


    /**
     * Taken from the "isBonus" extra; it selects both the endpoint and whether the commission and
     * thanks rows are shown.
     */
    boolean isBonus;
    /**
     * Record id from the "id" extra, sent as the "id" field in both request bodies.
     */
    String id;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_withdrawal_number)
    TextView tv_withdrawal_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_why)
    TextView tv_why;
    @BindView(R.id.tv_commission)
    TextView tv_commission;
    @BindView(R.id.tv_thanks)
    TextView tv_thanks;
    @BindView(R.id.rl_why)
    RelativeLayout rl_why;
    @BindView(R.id.rl_commission)
    RelativeLayout rl_commission;
    @BindView(R.id.rl_thanks)
    RelativeLayout rl_thanks;

    /**
     * One Gson instance serves both callbacks: it turns the untyped Retrofit body back into JSON
     * and parses the "msg" payload into beans.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_details);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; initView then uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        isBonus = IntentUtils.getBoolean(this,"isBonus");
        id = IntentUtils.getString(this,"id");

        toolbar.setMainTitle("提现详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the bonus path reveals the commission and thanks rows; on the other path they stay
        // as the layout defines them.
        if (isBonus){
            rl_commission.setVisibility(View.VISIBLE);
            rl_thanks.setVisibility(View.VISIBLE);
            getBonusResult();
        }else {
            postShopWithdrawWaterDetailsl();
        }

    }

    /**
     * Request body for the record path: actiontype "one" plus the record id.
     */
    private HashMap<String ,String > setBody(){
        HashMap<String,String> body = new HashMap<>();
        body.put("actiontype","one");
        body.put("id",id);
        return body;
    }

    private void postShopWithdrawWaterDetailsl(){
        Log.e("gson",gson.toJson(setBody()));
        APIUtil.getResult("person_withdraw_recode", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("aaaaa"+gson.toJson(response.body()));
                try {
                    // The body arrives as a generic Object, so it is serialised back to a JSON
                    // string to read "msg" with org.json; a missing "msg" throws JSONException and
                    // falls to the catch below, leaving the views unfilled.
                    JSONObject object = new JSONObject(gson.toJson(response.body()));
                    String msg = object.getString("msg");
                    // Here "msg" is parsed as a list and only element 0 is displayed; an empty
                    // or missing list leaves the screen unfilled.
                    List<WithdrawalDetailsBean> withdrawalDetailsBeanList = gson.fromJson(msg,new TypeToken<List<WithdrawalDetailsBean>>(){}.getType());
                    if (withdrawalDetailsBeanList == null || withdrawalDetailsBeanList.isEmpty()) {
                        return;
                    }
                    tv_money.setText(withdrawalDetailsBeanList.get(0).getAmount());
                    // Pay type "4" is a bank card and any other value Alipay, as in the record list.
                    tv_type.setText("4".equals(withdrawalDetailsBeanList.get(0).getPay_type()) ? "银行卡" : "支付宝");
                    tv_withdrawal_number.setText(withdrawalDetailsBeanList.get(0).getAlipay_account());
                    tv_time.setText(withdrawalDetailsBeanList.get(0).getAdd_time());
                    tv_number.setText(withdrawalDetailsBeanList.get(0).getId());
                    // Status 0 reads as in progress, 1 as succeeded and any other value as failed;
                    // only the failed case reveals the reason row and fills it from the
                    // description.
                    if (withdrawalDetailsBeanList.get(0).getStatus() == 0){
                        tv_status.setText("提现中");
                    }else if (withdrawalDetailsBeanList.get(0).getStatus() == 1){
                        tv_status.setText("提现成功");
                    }else {
                        tv_status.setText("提现失败");
                        rl_why.setVisibility(View.VISIBLE);
                        tv_why.setText(withdrawalDetailsBeanList.get(0).getDescription());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {
                // An error response is only logged, so nothing on screen changes.
                LogUtil.e("aaaaa"+gson.toJson(response.body()));

            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });

    }

        /**
         * The bonus body carries only the id, with no actiontype.
         */
        private HashMap<String ,String > setBonusBody(){
        HashMap<String,String> body = new HashMap<>();
        body.put("id",id);
        return body;
    }

    private void getBonusResult(){

        APIUtil.getResult("details_withdraw_bonus", setBonusBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("aaaaa"+gson.toJson(response.body()));
                try {
                    JSONObject object = new JSONObject(gson.toJson(response.body()));
                    String msg = object.getString("msg");
                    // Unlike the record path, "msg" is parsed here as one object rather than a
                    // list.
                    WithdrawalDetailsBean withdrawalDetailsBean = gson.fromJson(msg,WithdrawalDetailsBean.class);
                    tv_money.setText(withdrawalDetailsBean.getAmount());
                    // The type and account text come straight from the bonus fields, with no
                    // mapping from a pay-type code as on the record path.
                    tv_type.setText(withdrawalDetailsBean.getTixian_type());
                    tv_withdrawal_number.setText(withdrawalDetailsBean.getTixian_card());
                    tv_time.setText(withdrawalDetailsBean.getAdd_time());
                    tv_number.setText(withdrawalDetailsBean.getId());
                    // Commission and thanks are filled only on this path, which matches the rows
                    // made visible in initView.
                    tv_commission.setText(withdrawalDetailsBean.getBrokerage());
                    tv_thanks.setText(withdrawalDetailsBean.getBonus_bl());
                    // This uses the same status mapping as the record path, including revealing
                    // the reason row on failure.
                    if (withdrawalDetailsBean.getStatus() == 0){
                        tv_status.setText("提现中");
                    }else if (withdrawalDetailsBean.getStatus() == 1){
                        tv_status.setText("提现成功");
                    }else {
                        tv_status.setText("提现失败");
                        rl_why.setVisibility(View.VISIBLE);
                        tv_why.setText(withdrawalDetailsBean.getDescription());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Error, failure and JSON-failure callbacks are empty on this path, so a failed
            // request leaves the screen as laid out.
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

}

/*
 * Shows one user's withdrawal history in a list, loaded once from one of two endpoints chosen by
 * the boolean isBonus extra that is read at start. onCreate binds the views and then calls
 * initView, which wires up the list, the back button and item taps before it starts the request,
 * so the adapter already holds the shared list when results arrive. Each success callback turns
 * the reply's msg array into display rows, appends them to that list and refreshes the adapter. A
 * tapped row's id and the isBonus flag go on to WithdrawalDetailsActivity. Error and failure
 * replies are only logged, and the list stays as it was.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.WithdrawalRecordAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.WithdrawalRecordInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WithdrawalRecordBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WithdrawalRecordActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_withdrawal_record)
    RecyclerView rv_withdrawal_record;
    WithdrawalRecordAdapter adapter;
    /**
     * The adapter and the click handler share this list, so a tapped position indexes the same row
     * the adapter drew; requests only ever append to it.
     */
    List<WithdrawalRecordInfo> withdrawalRecordInfoList = new ArrayList<>();
    Gson gson=new Gson();
    /**
     * Set once in initView from the launching intent; it picks the endpoint and is passed on to
     * the details screen.
     */
    boolean isBonus;
    /**
     * Sent with page as text in the bonus request body; neither value changes anywhere in this
     * class.
     */
    int  number=10000;
    int  page=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        // Binding has to happen before initView, which uses toolbar and rv_withdrawal_record
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isBonus= IntentUtils.getBoolean(this,"isBonus");
        ManageUtils.setVerticalManage(rv_withdrawal_record,1);
        // The adapter gets this exact list instance, so appending rows and then calling
        // notifyDataSetChanged shows them without handing the adapter a new list.
        adapter = new WithdrawalRecordAdapter(withdrawalRecordInfoList);
        rv_withdrawal_record.setAdapter(adapter);
        toolbar.setMainTitle("提现记录").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Looks up the row by its position in withdrawalRecordInfoList and forwards its id
        // together with isBonus, so the details screen can query the matching endpoint.
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", withdrawalRecordInfoList.get(position).getId());
                bundle.putBoolean("isBonus",isBonus);
                IntentUtils.startActivity(WithdrawalDetailsActivity.class, bundle);
            }
        });
        // Only one of the two loads runs per creation; because results are appended, a second call
        // would duplicate the rows.
        if (isBonus) {
            getBonusResult();
        }else {
        getResult();}
    }

    /**
     * Body for the plain withdrawal list: the stored uid as text plus actiontype "all".
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + SharedPreferencesUtils.getUid(this));
        map.put("actiontype", "all");
        return map;
    }
    /**
     * Body for the bonus list: uid, page and number, each turned into text by string
     * concatenation, so page 0 is sent as "0".
     */
    private HashMap<String,String> setBonusBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + SharedPreferencesUtils.getUid(this));
        map.put("page",""+page);
        map.put("number",""+number);
        return map;
    }

    private void getResult() {
        APIUtil.getResult("person_withdraw_recode", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("sssssaa"+gson.toJson(response.body()));
                try {
                    // The already-parsed body is written back to JSON text so that org.json can
                    // read the msg entry. getString gives msg as text even when it is an array,
                    // and Gson then parses that text as a list of WithdrawalRecordBean. A reply
                    // without msg throws JSONException, which is caught below and leaves the list
                    // untouched.
                    JSONObject jsonObject=new JSONObject(gson.toJson(response.body()));
                    String msg=jsonObject.getString("msg");
                   List<WithdrawalRecordBean> withdrawalDetailsBeanList = gson.fromJson(msg, new TypeToken<List<WithdrawalRecordBean>>() {
                    }.getType());
                    // An empty list adds nothing and skips the refresh.
                    if (withdrawalDetailsBeanList.size() != 0) {
                        for (int i = 0; i < withdrawalDetailsBeanList.size(); i++) {
                            WithdrawalRecordInfo  withdrawalRecord=new WithdrawalRecordInfo();
                            withdrawalRecord.setId(withdrawalDetailsBeanList.get(i).getId());
                            // A pay_type of "4" gets the first label and every other value gets
                            // the second.
                            if (withdrawalDetailsBeanList.get(i).getPay_type().equals("4")){
                                withdrawalRecord.setName("银行卡");
                            }else {
                                withdrawalRecord.setName("支付宝");
                            }
                            withdrawalRecord.setTime(withdrawalDetailsBeanList.get(i).getAdd_time());
                            withdrawalRecord.setMoney(withdrawalDetailsBeanList.get(i).getAmount());
                            // Concatenating with "" turns the status into text for the row.
                            withdrawalRecord.setStatus(""+withdrawalDetailsBeanList.get(i).getStatus());
                            withdrawalRecordInfoList.add(withdrawalRecord);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                LogUtil.e("sssss"+gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e("sssss"+t.getMessage());
            }

            // Left empty, so a body that cannot be parsed shows nothing and logs nothing.
            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
/**
 * Uses the same parsing and row mapping as getResult, but calls list_withdraw_bonus with the paged
 * body. setBonusBody runs twice, once for the log line and once for the request, and builds two
 * equal maps.
 */
private void getBonusResult(){
    Log.e("gson",gson.toJson(setBonusBody()));
    APIUtil.getResult("list_withdraw_bonus", setBonusBody(), new RetrofitInterface() {
        @Override
        public void succeed(Response<Object> response) {
            Log.e("succeed", gson.toJson(response.body()));
            try {
                JSONObject jsonObject=new JSONObject(gson.toJson(response.body()));
                String msg=jsonObject.getString("msg");
               List<WithdrawalRecordBean> withdrawalDetailsBeanList = gson.fromJson(msg, new TypeToken<List<WithdrawalRecordBean>>() {
                }.getType());
                if (withdrawalDetailsBeanList.size() != 0) {

                    for (int i = 0; i < withdrawalDetailsBeanList.size(); i++) {
                        WithdrawalRecordInfo  withdrawalRecordInfo1=new WithdrawalRecordInfo();
                        withdrawalRecordInfo1.setId(withdrawalDetailsBeanList.get(i).getId());
                        if (withdrawalDetailsBeanList.get(i).getPay_type().equals("4")){
                            withdrawalRecordInfo1.setName("银行卡");
                        }else {
                            withdrawalRecordInfo1.setName("支付宝");
                        }
                        withdrawalRecordInfo1.setTime(withdrawalDetailsBeanList.get(i).getAdd_time());
                        withdrawalRecordInfo1.setMoney(withdrawalDetailsBeanList.get(i).getAmount());
                        withdrawalRecordInfo1.setStatus(""+withdrawalDetailsBeanList.get(i).getStatus());
                        withdrawalRecordInfoList.add(withdrawalRecordInfo1);
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void error(Response<Object> response) {
            Log.e("error", gson.toJson(response.body()));
        }

        @Override
        public void failure(Throwable t) {
            Log.e("error", String.valueOf(t.getMessage()));
        }

        @Override
        public void jsonFail(Exception e) {

        }
    });
}

}

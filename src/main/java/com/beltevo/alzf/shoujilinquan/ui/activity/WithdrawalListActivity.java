/*
 * Lists the user's saved withdrawal accounts and hands the tapped one back to the caller. A "type"
 * extra of 1 selects Alipay accounts and 2 selects bank cards. The toolbar's right text doubles as
 * the mode flag: "管理" means selection mode and "完成" means manage mode, and switching modes sets
 * the manage flag on every list item. Each onResume builds a new adapter over the shared
 * withdrawalListInfoList, resets to selection mode and fetches the accounts again. This means
 * accounts created on the add screen appear when the user returns. In selection mode a tapped row
 * returns its id, name and number through setResult(RESULT_OK).
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.WithdrawalListAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.WithdrawalListInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliNoBean;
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

public class WithdrawalListActivity extends BaseActvity implements View.OnClickListener {


    /**
     * From the "type" extra: 1 means Alipay and 2 means bank card. Any other value leaves title
     * unset and fetches nothing in onResume.
     */
    private  int type;
    String title;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_withdrawal)
    RecyclerView rv_withdrawal;
    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * A new adapter is created on each resume; the manage toggle and the item clicks always act on
     * the current one.
     */
    WithdrawalListAdapter adapter;

    Gson gson = new Gson();

    /**
     * The adapter, the manage toggle and the click handler all share this one list; responses
     * clear and refill it in place rather than replacing it.
     */
    List<WithdrawalListInfo> withdrawalListInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = IntentUtils.getInt(this,"type");
        if (type == 1){
            title = "请选择支付宝账号";
        }else if (type == 2){
            title = "请选择银行卡号";
        }

        toolbar.setMainTitle(title).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightTitleText("管理").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible right text is the only record of the mode. Tapping while it reads
                // "管理" enters manage mode and shows "完成"; tapping again reverses this.
                // notifyDataSetChanged redraws the rows with the new flag.
                if (toolbar.getRightText().equals("管理")){
                    toolbar.setRightTitleText("完成");
                    setManage(true);
                    adapter.notifyDataSetChanged();
                }else {
                    toolbar.setRightTitleText("管理");
                    setManage(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        btn_add.setOnClickListener(this);

    }


    /**
     * This only affects items already in the list; rows loaded by a later response are not touched
     * here.
     */
    private void setManage(boolean manage){
        for (int i=0;i<withdrawalListInfoList.size();i++){
            withdrawalListInfoList.get(i).setManage(manage);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume starts in selection mode, whatever mode was active before leaving.
        toolbar.setRightTitleText("管理");

        ManageUtils.setVerticalManage(rv_withdrawal,1);

        // The new adapter wraps the same list that the requests below refill.
        adapter = new WithdrawalListAdapter(withdrawalListInfoList);
        rv_withdrawal.setAdapter(adapter);

        // The accounts are fetched again on every resume, not only on first creation, so returning
        // from the add screen shows the current set.
        if (type == 1){
            getAliResult();
        }else if (type == 2){
            getBankResult();
        }


        // Outside of manage mode, tapping an account returns it to the caller
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // In manage mode taps fall through, so a row is returned only in selection mode.
                if (toolbar.getRightText().equals("管理")) {
                    Intent intent = new Intent();
                    // The caller reads the chosen account from the extras "id", "name" and "no".
                    intent.putExtra("id",withdrawalListInfoList.get(position).getId());
                    intent.putExtra("name",withdrawalListInfoList.get(position).getName());
                    intent.putExtra("no",withdrawalListInfoList.get(position).getNo());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    /**
     * Both endpoints share this body: the current uid from SharedPreferencesUtils plus actiontype
     * "get".
     */
    private HashMap<String,String > setBody(){
        HashMap<String,String> body = new HashMap<>();
        body.put("uid",""+ SharedPreferencesUtils.getUid(this));
        body.put("actiontype","get");
        return body;
    }

    private void getAliResult(){
        APIUtil.getResult("shop_add_alipay", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("sssss"+gson.toJson(response.body()));

                try {
                    JSONObject object = new JSONObject(gson.toJson(response.body()));
                    String msg = object.getString("msg");
                    // The list is cleared before it is rebuilt, so it holds only this response's
                    // accounts.
                    withdrawalListInfoList.clear();
                    WithdrawalListInfo withdrawalListInfo ;
                    List<AliNoBean> aliNoBeanList = gson.fromJson(msg,new TypeToken<List<AliNoBean>>(){}.getType());
                    if (aliNoBeanList.size() != 0){
                        for (int i=0;i<aliNoBeanList.size();i++){
                            withdrawalListInfo = new WithdrawalListInfo();
                            withdrawalListInfo.setId(aliNoBeanList.get(i).getId());
                            // Alipay rows use the zhifubao icon and take their number from
                            // alipay_account.
                            withdrawalListInfo.setDrawable(R.drawable.zhifubao);
                            withdrawalListInfo.setName(aliNoBeanList.get(i).getName());
                            withdrawalListInfo.setNo(aliNoBeanList.get(i).getAlipay_account());
                            withdrawalListInfoList.add(withdrawalListInfo);
                        }
                    }
                    // The adapter is notified even when no accounts came back, so an empty
                    // response empties the visible list.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {
                // Errors are only logged; the list was not cleared, so it keeps its previous rows.
                LogUtil.e("sssss"+gson.toJson(response.body()));
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void failure(Throwable t) {

            }
        });
    }

    private void getBankResult(){
        APIUtil.getResult("shop_add_bank", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("sssss"+gson.toJson(response.body()));
                try {
                    JSONObject object = new JSONObject(gson.toJson(response.body()));
                    String msg = object.getString("msg");
                    withdrawalListInfoList.clear();
                    WithdrawalListInfo withdrawalListInfo ;
                    // Bank entries are parsed into the same AliNoBean type; rows use the bank icon
                    // and take their number from bank_card.
                    List<AliNoBean> aliNoBeanList = gson.fromJson(msg,new TypeToken<List<AliNoBean>>(){}.getType());
                    if (aliNoBeanList.size() != 0){
                        for (int i=0;i<aliNoBeanList.size();i++){
                            withdrawalListInfo = new WithdrawalListInfo();
                            withdrawalListInfo.setId(aliNoBeanList.get(i).getId());
                            withdrawalListInfo.setDrawable(R.drawable.bank);
                            withdrawalListInfo.setName(aliNoBeanList.get(i).getName());
                            withdrawalListInfo.setNo(aliNoBeanList.get(i).getBank_card());
                            withdrawalListInfoList.add(withdrawalListInfo);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                LogUtil.e("sssss"+gson.toJson(response.body()));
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
     * Add opens WithdrawalAddActivity with the current type and edit set to false. No result is
     * awaited, because onResume reloads the list when this screen returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putBoolean("edit",false);
                IntentUtils.startActivity(WithdrawalAddActivity.class,bundle);
                break;
        }
    }
}

/*
 * Shows the signed-in user's coupon list, read once from the get_envelope endpoint when the screen
 * opens. onCreate binds the views, and initView stores the uid, sets up the toolbar and list, and
 * attaches the adapter to the shared yhqInfoList before it sends the request. On success, each
 * entry in the reply's msg list becomes a YHQInfo row appended to that list. Every other outcome
 * is only logged.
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
import com.beltevo.alzf.shoujilinquan.adapter.YHQAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.YHQBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class YHQActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_yhq)
    RecyclerView rv_yhq;
    YHQAdapter adapter;
    List<YHQInfo> yhqInfoList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Read once in initView from SharedPreferencesUtils; setBody sends it as text.
     */
    int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        uid = SharedPreferencesUtils.getUid(this);
        toolbar.setMainTitle("我的优惠券").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_yhq, 1);
        adapter = new YHQAdapter(yhqInfoList);
        rv_yhq.setAdapter(adapter);
        getResult();
    }

    /**
     * The body asks with actiontype "get" for the stored uid, so a uid of 12 is sent as "12".
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", "" + uid);
        hashMap.put("actiontype", "get");
        return hashMap;
    }

    private void getResult() {
        APIUtil.getResult("get_envelope", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("receive_envelope", gson.toJson(response.body()));
                // The parsed body is written back to JSON and read again as a YHQBean, whose msg
                // holds the coupon entries.
                YHQBean yhqBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<YHQBean>() {
                }.getType());
                if (yhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < yhqBean.getMsg().size(); i++) {
                        // Copies id, full as manjian, end_time as time and amount as yh into a new
                        // row.
                        YHQInfo yhqInfo = new YHQInfo.Builder().setId(yhqBean.getMsg().get(i).getId()).setManjian(yhqBean.getMsg().get(i).getFull()).setTime(yhqBean.getMsg().get(i).getEnd_time()).setYh(yhqBean.getMsg().get(i).getAmount()).build();
                        yhqInfoList.add(yhqInfo);
                    }
                }
                // Refreshes even when no rows were added, unlike the withdrawal screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("coupons", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("coupons", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("coupons", String.valueOf(e.getMessage()));
            }
        });
    }
}

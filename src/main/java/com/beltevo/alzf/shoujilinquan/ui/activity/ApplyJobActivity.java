/*
 * Shows the signed-in user's own job listings in a vertical list. onCreate inflates the layout and
 * binds views, then initView sets the toolbar, attaches a SecondAdapter over the shared
 * secondInfoList and starts the "get_recruitment" request. On success the body is re-parsed
 * through Gson into an ApplyJobBean, and each entry is mapped to a SecondInfo, appended to the
 * list, and then shown with one adapter refresh. The error, failure and JSON-failure callbacks are
 * empty, so on any of those the list stays empty.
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
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ApplyJobBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ApplyJobActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_apply_job)
    RecyclerView rv_apply_job;
    /**
     * Holds a reference to secondInfoList, so appending to that list and then calling
     * notifyDataSetChanged is how rows appear.
     */
    SecondAdapter adapter;
    Gson gson = new Gson();
    /**
     * Created at declaration so the same instance exists before initView hands it to the adapter.
     */
    List<SecondInfo> secondInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_job);
        // Binding has to come after setContentView and before initView, because initView uses
        // toolbar and rv_apply_job straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("我的求职").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_apply_job,1);
        // The adapter wraps the same list instance that the success callback later fills.
        adapter = new SecondAdapter(secondInfoList,5);
        rv_apply_job.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the callback always has an
        // adapter to notify.
        getResult();
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // The uid is concatenated onto an empty string, so whatever getUid returns is sent as
        // text.
        body.put("uid",""+SharedPreferencesUtils.getUid(this));
        return body;
    }
    private void getResult() {
        APIUtil.getResult("get_recruitment", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_product_release",gson.toJson(response.body()));
                // response.body() is only typed as Object, so it is serialised back to JSON and
                // parsed again with a TypeToken to get a typed ApplyJobBean.
                ApplyJobBean applyJobBean=gson.fromJson( gson.toJson(response.body()),
                        new TypeToken<ApplyJobBean>(){}.getType());
                // An empty msg list adds nothing and skips the refresh.
                if (applyJobBean.getMsg().size() != 0) {
                    for (int i=0;i<applyJobBean.getMsg().size();i++){
                        // Copies each server entry's fields into a SecondInfo and sets both the ZP
                        // and My flags to true.
                        SecondInfo applyJobInfo=new SecondInfo.Builder().setId(applyJobBean.getMsg().get(i).getId())
                                .setCompany(applyJobBean.getMsg().get(i).getCompany_name()).setUrl(applyJobBean.getMsg().get(i).getImg1())
                                .setAddress(applyJobBean.getMsg().get(i).getAddress()).setName(applyJobBean.getMsg().get(i).getIndustry())
                                .setPrice(applyJobBean.getMsg().get(i).getSalary()).setFuli(applyJobBean.getMsg().get(i).getInstructions())
                                .setZP(true).setTime(applyJobBean.getMsg().get(i).getTime())
                                .setClassification_id(applyJobBean.getMsg().get(i).getClassification_id()).setType_name_id(applyJobBean.getMsg().get(i).getType_name_id())
                                .setMy(true).build();
                        // Entries are appended, not replaced; getResult runs only from initView,
                        // once per onCreate.
                        secondInfoList.add(applyJobInfo);
                    }
                   // One refresh after the loop redraws all the new rows together.
                   adapter.notifyDataSetChanged();
                }
            }

            // Empty, like failure and jsonFail below, so a failed request shows nothing to the
            // user.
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

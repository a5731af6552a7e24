/*
 * Lists the evaluations for the uid stored in preferences. After the toolbar and RecyclerView are
 * wired, one get_evaluate_all request asks for page 0 with 10000 items per page. Each returned
 * entry becomes a PJInfo with its logo, id, score, time, user name, text and up to six image URLs.
 * Each PJInfo is appended to the adapter's list, and the adapter is then refreshed. The error,
 * failure and JSON-failure callbacks do nothing, so the list stays empty when loading fails.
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
import com.beltevo.alzf.shoujilinquan.adapter.PJAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PJInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PJBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MyEvaluateActivity extends BaseActvity {
    @BindView(R.id.rv_evaluate)
    RecyclerView rv_evaluate;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    PJAdapter pjAdapter;
    List<PJInfo>pjInfoList=new ArrayList<>();
    /**
     * Both are sent as strings; page stays 0 and number 10000, so the whole list comes back in one
     * large page.
     */
    int page=0,number=10000;
    Gson gson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("我的评价").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_evaluate,1);
        pjAdapter=new PJAdapter(pjInfoList);
        rv_evaluate.setAdapter(pjAdapter);
        getResult();
    }
    private HashMap<String,String> setBody(){
        HashMap<String,String>body=new HashMap<>();
        // The empty-string concatenation turns the uid into text whatever type the preferences
        // helper returns.
        body.put("uid",""+ SharedPreferencesUtils.getUid(MyEvaluateActivity.this));
        body.put("page",""+page);
        body.put("number",""+number);
        return body;
    }
    private void getResult(){
        APIUtil.getResult("get_evaluate_all", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("evaluate",gson.toJson(response.body()));
                PJBean pjBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<PJBean>(){}.getType());
                // An empty message list skips the loop, but the adapter is still notified below.
                if(pjBean.getMsg().size()!=0){

                    for(int i=0;i<pjBean.getMsg().size();i++){
                        // Only non-null, non-empty image slots are kept, in slot order; e.g. with
                        // img1 and img3 set and the rest empty, the list holds two URLs.
                        List<String>urls=new ArrayList<>();
                        if(pjBean.getMsg().get(i).getImg1()!=null&&!pjBean.getMsg().get(i).getImg1().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg1());
                        }
                        if(pjBean.getMsg().get(i).getImg2()!=null&&!pjBean.getMsg().get(i).getImg2().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg2());
                        }
                        if(pjBean.getMsg().get(i).getImg3()!=null&&!pjBean.getMsg().get(i).getImg3().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg3());
                        }
                        if(pjBean.getMsg().get(i).getImg4()!=null&&!pjBean.getMsg().get(i).getImg4().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg4());
                        }
                        if(pjBean.getMsg().get(i).getImg5()!=null&&!pjBean.getMsg().get(i).getImg5().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg5());
                        }
                        if(pjBean.getMsg().get(i).getImg6()!=null&&!pjBean.getMsg().get(i).getImg6().equals("")){
                            urls.add(pjBean.getMsg().get(i).getImg6());
                        }
                        // The description field is parsed as the numeric score, so a non-numeric
                        // value makes parseDouble throw NumberFormatException inside this
                        // callback.
                        PJInfo pjInfo=new PJInfo.Builder().setHeadUrl(pjBean.getMsg().get(i).getLogo())
                                .setId(pjBean.getMsg().get(i).getId())
                                .setPf(Double.parseDouble(pjBean.getMsg().get(i).getDescription()))
                                .setTime(pjBean.getMsg().get(i).getAdd_time())
                                .setUserName(pjBean.getMsg().get(i).getUsername())
                                .setPj(pjBean.getMsg().get(i).getDetails())
                                .setUrls(urls)
                                .build();
                        // Appends rather than replaces, so each call to getResult adds to the rows
                        // already shown.
                        pjInfoList.add(pjInfo);
                    }
                }
                pjAdapter.notifyDataSetChanged();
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
}

/*
 * Shows the reviews for one shop in a vertical list. initView reads the shop id from the intent,
 * sets up the toolbar and the adapter, and then calls getResult. getResult posts an "evaluate"
 * request. On success it converts the body to a PJBean and rebuilds pjInfoList with one PJInfo per
 * review. It then tells the adapter to redraw. The adapter and the callback share the same list
 * instance, so changes to the list show up only after notifyDataSetChanged.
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
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class GoodsEvaluateActivity extends BaseActvity {
    @BindView(R.id.rv_evaluate)
    RecyclerView rv_evaluate;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    PJAdapter pjAdapter;
    /**
     * Passed by reference to PJAdapter; it must be changed in place (clear and add), not replaced,
     * or the adapter would keep showing the old list.
     */
    List<PJInfo> pjInfoList = new ArrayList<>();
    String shopid;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        shopid = IntentUtils.getString(this,"shopid");
        toolbar.setMainTitle("宝贝评价").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_evaluate, 1);
        pjAdapter = new PJAdapter(pjInfoList);
        rv_evaluate.setAdapter(pjAdapter);
        // The request is sent only once, when the screen is created; nothing shown here reloads
        // it.
        getResult();
    }

    /**
     * A new map is built on each call, so shopid is read at request time.
     */
    private HashMap<String,String> setBody(){
        HashMap<String,String> body=new HashMap<>();
        body.put("actiontype","get");
        body.put("shopid",shopid);
        body.put("exist_img","0");
        return body;
    }

    private void getResult() {
        APIUtil.getResult("evaluate",setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("evaluate",gson.toJson(response.body()));
                // Cleared first so that a repeated success replaces the list instead of adding to
                // it.
                pjInfoList.clear();
                // Serializing the body and parsing it again turns the generic Object that Retrofit
                // returns into a typed PJBean.
                PJBean pjBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<PJBean>() {
                }.getType());
                if (pjBean.getMsg().size() != 0) {
                    for (int i = 0; i < pjBean.getMsg().size(); i++) {
                        // Only non-null, non-empty image URLs are kept, in slot order. For
                        // example, a review with only img1 and img3 set gives a list of two URLs
                        // with no gaps.
                        List<String> urls = new ArrayList<>();
                        if (pjBean.getMsg().get(i).getImg1() != null && !pjBean.getMsg().get(i).getImg1().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg1());
                        if (pjBean.getMsg().get(i).getImg2() != null && !pjBean.getMsg().get(i).getImg2().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg2());
                        if (pjBean.getMsg().get(i).getImg3() != null && !pjBean.getMsg().get(i).getImg3().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg3());
                        if (pjBean.getMsg().get(i).getImg4() != null && !pjBean.getMsg().get(i).getImg4().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg4());
                        if (pjBean.getMsg().get(i).getImg5() != null && !pjBean.getMsg().get(i).getImg5().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg5());
                        if (pjBean.getMsg().get(i).getImg6() != null && !pjBean.getMsg().get(i).getImg6().equals(""))
                            urls.add(pjBean.getMsg().get(i).getImg6());
                        PJInfo pjInfo = new PJInfo.Builder()
                                .setHeadUrl(pjBean.getMsg().get(i).getLogo())
                                .setId(pjBean.getMsg().get(i).getId())
                                .setPf(Double.parseDouble(pjBean.getMsg().get(i).getDescription()))
                                .setTime(pjBean.getMsg().get(i).getAdd_time())
                                .setUserName(pjBean.getMsg().get(i).getUsername())
                                .setPj(pjBean.getMsg().get(i).getDetails())
                                .setUrls(urls)
                                .build();
                        pjInfoList.add(pjInfo);
                    }
                }
                // Also runs when no reviews come back, so an empty response clears any list shown
                // before.
                pjAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                // Errors and failures are only logged; the list keeps whatever it held before.
                Log.e("evaluatesss",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("evaluatesss",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("evaluatesss",String.valueOf(e.getMessage()));
            }
        });
    }
}

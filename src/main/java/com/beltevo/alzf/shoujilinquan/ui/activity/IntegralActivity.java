/*
 * Lists points-mall goods in pages from the score_goods endpoint inside a SmartRefreshLayout.
 * initView sets up the adapter and listeners and loads page 0; pull to refresh resets page to 0,
 * and load more advances page while allNumber says rows remain. isRefresh and isLoadMore tell the
 * shared getResult callback which gesture it answers: success closes that gesture, clears the list
 * on refresh and appends the parsed rows, while every failure goes to finishOnFail.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HomeLikeBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class IntegralActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @BindView(R.id.rv_integral)
    RecyclerView rv_integral;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    List<HomeInfo> homeInfoList = new ArrayList<>();

    RVHomeAdapter adapter;

    /**
     * Set by the listeners before getResult and cleared by whichever callback ends the request.
     */
    boolean isRefresh;
    boolean isLoadMore;

    /**
     * Zero-based page index sent with each request; number is the page size.
     */
    int page = 0;
    int number = 10;

    /**
     * Total row count from the last reply's num field; it is 0 until the first reply, so load more
     * before then stops at once because (0+1)*10 < 0 is false.
     */
    int allNumber;

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("积分商城").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_integral,2);
        adapter = new RVHomeAdapter(homeInfoList);
        rv_integral.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The list is cleared in succeed rather than here, so a failed refresh keeps the
                // old rows.
                page = 0;
                getResult();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Loads more only while fewer than allNumber rows are loaded. For example, 25
                // rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if ((page+1)*number < allNumber) {
                    page ++ ;
                    getResult();
                }else {
                    // No request will run to clear the flag, so it is reset here.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        getResult();
    }

    /**
     * Both values go as strings; page 2 with number 10, for example, sends "2" and "10".
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page",""+page);
        body.put("number",""+number);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("score_goods", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (isLoadMore) {
                    isLoadMore = false;
                    // Closes the load-more footer after a 1000 ms delay; finishRefresh below uses
                    // the same delay.
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // Clearing before the rows are appended makes a refresh reply replace the
                    // list, while a load-more reply adds to it.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }

                HomeLikeBean homeLikeBean = gson.fromJson(gson.toJson(response.body()),new TypeToken<HomeLikeBean>(){}.getType());
                // num is the total count across all pages and sets the limit checked in
                // onLoadMore.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0;i < homeLikeBean.getMsg().size();i ++) {
                        // Maps each goods item into a HomeInfo: cost as money, sales parsed to an
                        // int as people, img1 as the image url.
                        HomeInfo homeInfo = new HomeInfo.Builder()
                                                        .setId(homeLikeBean.getMsg().get(i).getId())
                                                        .setName(homeLikeBean.getMsg().get(i).getName())
                                                        .setMoney(homeLikeBean.getMsg().get(i).getCost())
                                                        .setPeople(Integer.parseInt(homeLikeBean.getMsg().get(i).getSales()))
                                                        .setUrl(homeLikeBean.getMsg().get(i).getImg1())
                                                        .build();
                        homeInfoList.add(homeInfo);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                finishOnFail();
            }
        });
    }

    /**
     * Undoes a failed gesture: a failed load more steps page back so the next try asks for the
     * same page, and finishLoadMore(false) or finishRefresh(false) report the failure to the
     * layout.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            page --;
            smartRefreshLayout.finishLoadMore(false);
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }
}

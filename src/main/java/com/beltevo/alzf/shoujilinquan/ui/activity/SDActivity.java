/*
 * Lists shops for one category id from the "secondary_classification" endpoint, page by page, in a
 * RecyclerView with pull-to-refresh and load-more. Coordinates come from the intent; if both are
 * 0.0, a location fix is requested first and the first query waits for it. Two tabs switch
 * actiontype between "nearby" and "all" and restart at page 0. The flags isRefresh and isLoadMore
 * mark which gesture started the pending request, so the callback can close the right indicator,
 * clear the list on a refresh, or step page back after a failed load-more.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SDActivity extends BaseActvity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_sd)
    RecyclerView rv_sd;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    String name;
    /**
     * Both exactly 0.0 is read as "no coordinates given" in hasLatLng.
     */
    double lng, lat;
    SecondAdapter adapter;
    List<SecondInfo> secondInfoList = new ArrayList<>();
    /**
     * The default "nearby" matches tab 0, which is the one shown first.
     */
    String id, actiontype = "nearby";
    /**
     * number is the page size sent to the server; page is zero-based.
     */
    int number = 10, page = 0;
    boolean isRefresh, isLoadMore;
    /**
     * Total item count reported by the server. It starts at 0, so a load-more before the first
     * successful reply stops at once.
     */
    int allNumber;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        id = IntentUtils.getString(this, "id");
        name = IntentUtils.getString(this, "name");
        lng = IntentUtils.getDouble(this, "lng");
        lat = IntentUtils.getDouble(this, "lat");
        toolbar.setMainTitle(name)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_sd, 1);
        // The adapter holds secondInfoList itself; the list is changed in place, then
        // notifyDataSetChanged is called.
        adapter = new SecondAdapter(secondInfoList, 8);
        rv_sd.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // page is reset before the request so setBody sends page 0.
                page = 0;
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // With number 10 and allNumber 25: page 0 gives 10<25 and loads page 1, page 1
                // gives 20<25 and loads page 2, then 30 is not below 25, so loading stops and the
                // indicator closes.
                if ((page + 1) * number < allNumber) {
                    page = page + 1;
                    getResult();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads which tab is selected rather than using the tab argument. Only tabs 0 and
                // 1 trigger a reload, and reselecting a tab does nothing.
                if (tabLayout.getTabAt(0).isSelected()) {
                    actiontype = "nearby";
                    isRefresh = true;
                    page = 0;
                    getResult();
                } else if (tabLayout.getTabAt(1).isSelected()) {
                    actiontype = "all";
                    isRefresh = true;
                    page = 0;
                    getResult();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        hasLatLng();
    }

    /**
     * 判断是否需要初始化地图
     */
    private void hasLatLng() {
        if (lat == 0.0 && lng == 0.0) initMap();
        else getResult();
    }

    private void initMap() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 means a valid fix; every such callback stores the coordinates and
                // sends another request.
                if (amapLocation.getErrorCode() == 0) {
                    lng = amapLocation.getLongitude();
                    lat = amapLocation.getLatitude();
                    getResult();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * Built fresh from the current fields on each call, so it reflects the page and actiontype at
     * that moment; type is always "2".
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("number", number + "");
        body.put("page", page + "");
        body.put("type", "2");
        body.put("typeid", id);
        body.put("lng", lng + "");
        body.put("lat", lat + "");
        return body;
    }

    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page again, e.g. a failed page 2 returns page to 1.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        // A failed refresh only closes the indicator; the old rows stay because the list is
        // cleared only on success.
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getResult() {
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("secondary_classification", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("secondary", gson.toJson(response.body()));
                if (isLoadMore) {
                    isLoadMore = false;
                    // finishLoadMore(1000) closes the indicator after a 1000 ms delay.
                    smartRefreshLayout.finishLoadMore(1000);
                    RecyclerViewUtils.isScorll(rv_sd, true);
                }
                if (isRefresh) {
                    // Clearing here, after a successful reply, swaps the rows in one step instead
                    // of emptying the list before the answer arrives.
                    secondInfoList.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                    RecyclerViewUtils.isScorll(rv_sd, true);
                }
                // The body is round-tripped through JSON text to get a typed ShopsBean.
                ShopsBean shopsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopsBean>() {
                }.getType());
                if (shopsBean.getMsg().size() != 0) {
                    // num must be an integer string, otherwise parseInt throws; an empty page
                    // leaves allNumber unchanged.
                    allNumber = Integer.parseInt(shopsBean.getNum());
                    for (int i = 0; i < shopsBean.getMsg().size(); i++) {
                        SecondInfo secondInfo = new SecondInfo.Builder()
                                .setId(shopsBean.getMsg().get(i).getId())
                                .setName(shopsBean.getMsg().get(i).getShopname())
                                .setUrl(shopsBean.getMsg().get(i).getImg1())
                                .setPf(shopsBean.getMsg().get(i).getScore())
                                .setJuli(shopsBean.getMsg().get(i).getMi())
                                .setAddress(shopsBean.getMsg().get(i).getAddress())
                                .build();
                        secondInfoList.add(secondInfo);
                    }
                }
                // Runs even when nothing was added, so a refresh that cleared the list and
                // returned no shops shows an empty list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("secondary", gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("secondary", String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("secondary", String.valueOf(e.getMessage()));
                finishOnFail();
            }
        });
    }
}

/*
 * Lists the shops of the type whose id, name and coordinates come in the intent, paged and sorted
 * by the selected tab. Every load goes through hasLatLng, which gets a location fix first when
 * both coordinates are zero and otherwise calls getWMResult. Pull to refresh and tab changes reset
 * page to 0 and set isRefresh; load more raises page while rows remain and sets isLoadMore. The
 * success callback clears the list on a refresh, appends the parsed rows and ends the spinner.
 * finishOnFail ends the spinner and undoes the page step on any failure.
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
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WMBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class WMActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_wm)
    RecyclerView rv_wm;
    SecondAdapter adapter;
    /**
     * This list is the adapter's data, so rows are changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<SecondInfo> secondInfoList = new ArrayList<>();
    /**
     * number is both the page size sent to the server and the step used by the end-of-list check
     * in onLoadMore.
     */
    int number = 10;
    int page = 0;
    Gson gson = new Gson();
    /**
     * Total row count taken from the last non-empty response. Until a page arrives it is 0, so
     * load more reports the end at once: (0 + 1) * 10 < 0 is false.
     */
    int allNumber;
    String id;
    String name;
    double lng;
    double lat;
    /**
     * isRefresh and isLoadMore record which spinner is running, so the callbacks know whether to
     * clear the list or to restore page.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * actiontype selects the sort sent to the server; "all" matches the tab at position 0, which
     * is the starting state.
     */
    String actiontype = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wm);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        id = IntentUtils.getString(this, "id");
        name = IntentUtils.getString(this, "name");
        // Coordinates from the intent; when both are 0 the activity looks up its own location.
        lng = IntentUtils.getDouble(this, "lng");
        lat = IntentUtils.getDouble(this, "lat");
        toolbar.setMainTitle(name).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_wm, 1);
        adapter = new SecondAdapter(secondInfoList, 4);
        rv_wm.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Page 0 together with isRefresh makes the response replace the list instead of
                // adding to it.
                page = 0;
                hasLatLng();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // 25 rows at 10 per page give pages 0 to 2 and 20 rows give pages 0 and 1; after
                // the last page the end message shows.
                if ((page + 1) * number < allNumber) {
                    page++;
                    hasLatLng();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(WMActivity.this, "到底啦！");
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 map to "all" and "ordercount", and any other tab takes the
                // nearby type. A tab change then reloads from page 0 the same way a refresh does.
                if (tab.getPosition() == 0) {
                    actiontype = "all";
                } else if (tab.getPosition() == 1) {
                    actiontype = "ordercount";
                } else {
                    actiontype = " nearby";
                }
                isRefresh = true;
                page = 0;
                hasLatLng();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Initial load. It does not set isRefresh, so rows are added to the empty list and no
        // spinner is closed.
        hasLatLng();
    }

    private void hasLatLng() {
        // Both coordinates exactly 0 is taken as having no position yet, and each call made in
        // that state calls initMap again.
        if (lat == 0 && lng == 0) {
            initMap();
        } else {
            getWMResult();
        }
    }

    /**
     * The first fix stores lat and lng and loads the shops; a location error ends any running
     * refresh or load more.
     */
    private void initMap() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    // first is computed before the fields are overwritten, so later fixes only
                    // update lat and lng for the next request and trigger no reload.
                    boolean first = lat == 0 && lng == 0;
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    if (first) {
                        getWMResult();
                    }
                } else {
                    finishOnFail();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * A new map is built on each call, so nothing from an earlier request remains in the body.
     * Numbers are sent as strings, e.g. page 1 as "1" and a coordinate as its double text.
     */
    private HashMap<String, String> setWMBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("secondTypeid", id);
        body.put("page", page + "");
        body.put("number", number + "");
        body.put("lat", lat + "");
        body.put("lng", lng + "");
        return body;
    }

    private void getWMResult() {
        Log.e("get_takeaway",gson.toJson(setWMBody()));
        RetrofitInterface retrofitInterface = new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_takeaway",gson.toJson(response.body()));
                // Both flags are cleared here and also when a request or location fails.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // The list is cleared only once a response arrives, so the old rows stay on screen
                // during the wait and are replaced in one step.
                if (isRefresh) {
                    rv_wm.scrollToPosition(0);
                    secondInfoList.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                }
                WMBean wmBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<WMBean>() {
                }.getType());
                Log.e("wmBean", wmBean.getMsg().size() + "");
                // An empty msg adds nothing and leaves allNumber as it was, so a refresh that
                // returns no rows shows an empty list.
                if (wmBean.getMsg().size() != 0) {
                    // num is the server's total row count, sent as a string and parsed here for
                    // the check in onLoadMore.
                    allNumber = Integer.parseInt(wmBean.getNum());
                    for (int i = 0; i < wmBean.getMsg().size(); i++) {
                        // Each server row becomes a SecondInfo. An is_open other than "1" marks
                        // the shop as resting, and a null extract counts as no pickup. A
                        // controltype of "0" gives no discount text; otherwise mjlimitcost and
                        // controlcontent form it, e.g. 30 and 5 give 满30减5.
                        SecondInfo secondInfo = new SecondInfo.Builder()
                                .setId(wmBean.getMsg().get(i).getId())
                                .setName(wmBean.getMsg().get(i).getShopname())
                                .setUrl(wmBean.getMsg().get(i).getShoplogo())
                                .setPf(wmBean.getMsg().get(i).getScore())
                                .setJuli(wmBean.getMsg().get(i).getMi())
                                .setYueXiao(wmBean.getMsg().get(i).getOrdercount())
                                .setQiSong(wmBean.getMsg().get(i).getLimitcost())
                                .setPeiSong(wmBean.getMsg().get(i).getDistribution_money())
                                .setRest(!wmBean.getMsg().get(i).getIs_open().equals("1"))
                                .setZiQu(wmBean.getMsg().get(i).getExtract() == null ? false : wmBean.getMsg().get(i).getExtract().equals("1"))
                                .setJian(wmBean.getMsg().get(i).getControltype().equals("0") ? null : "满" + wmBean.getMsg().get(i).getMjlimitcost() + "减" + wmBean.getMsg().get(i).getControlcontent())
                                .build();
                        secondInfoList.add(secondInfo);
                    }
                }
                // This runs even on an empty page, so a refresh that cleared the list still
                // redraws.
                adapter.notifyDataSetChanged();
            }

            // Server errors, network failures and parse failures all end the same way, through
            // finishOnFail.
            @Override
            public void error(Response<Object> response) {
                Log.e("get_takeaway",gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("get_takeaway",String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("get_takeaway",String.valueOf(e.getMessage()));
                finishOnFail();
            }
        };
        APIUtil.getResult("get_takeaway", setWMBody(), retrofitInterface);
    }

    /**
     * Undoing page++ makes the next load more ask for the same page again: a failed request for
     * page 2 leaves page at 1. A failed refresh keeps the old rows, because the list is only
     * cleared on success.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
    }
}

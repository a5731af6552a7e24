/*
 * Shows a paged list of shops near the device, loaded from one of two server endpoints chosen by
 * the intent's type, with pull-to-refresh and load-more. Location callbacks fill lng and lat.
 * setBody combines them with page and number into the request body. getResult or getHomeResult
 * then parses the reply into SecondInfo rows in secondInfoList, which the SecondAdapter shows. The
 * isRefresh and isLoadMore flags tell each reply whether to clear the list first and which
 * animation to stop, and finishOnFail resets them on failure.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 附近的商店
 */
public class NearShopActivity extends BaseActvity {


    /**
     * 刷新布局
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 标题栏
     */
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_nearshop)
    RecyclerView rv_nearshop;

    /**
     * Zero-based page index sent to the server; reset to 0 on refresh and on the first load,
     * raised by load-more, and lowered again in finishOnFail when that load fails.
     */
    int page = 0;
    /**
     * Page size, sent as number and used with page and allNumber to decide whether another page
     * exists.
     */
    int number = 10;
    /**
     * Longitude and latitude from the last successful fix; both stay 0.0 until a fix arrives, and
     * getData tests that pair to decide whether to wait for one.
     */
    double lng;
    double lat;
    Gson gson = new Gson();
    /**
     * Rows backing the adapter, which holds this same list object; replies append to it, and a
     * reply to a refresh clears it first.
     */
    List<SecondInfo> secondInfoList = new ArrayList<>();
    SecondAdapter adapter;
    /**
     * Total row count the server reports in num, overwritten by every successful reply.
     */
    int allNumber;
    /**
     * Set before a load-more request and cleared when the request finishes to stop the footer
     * animation.
     */
    boolean isLoadMore;
    /**
     * Set before a refresh or the first load; a successful reply clears the list and stops the
     * header, a failed one only stops the header.
     */
    boolean isRefresh;
    String title = "附近店铺";
    /**
     * 1 selects the nearby_stores endpoint and 2 the home_module_shop endpoint with a category id;
     * getResults sends no request for any other value.
     */
    int type;
    /**
     * Category id from the intent, read only when type is 2 and then sent as the id field.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_shop);
        ButterKnife.bind(this);
        // initMap2 only records coordinates and never requests a page itself.
        initMap2();//预备经纬度
        initView();
    }

    private void initView() {
        // The dialog is dismissed by a reply, by any request failure or by a failed fix in
        // initMap.
        DialogUtils.showDialog(this);
        // type must be set before any request, since getResults and setBody both branch on it.
        type = IntentUtils.getInt(this, "type");
        if (type == 2) {//首页分类
            id = IntentUtils.getString(this, "id");
            title = IntentUtils.getString(this, "title");
        }



        toolbar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // initMap2 only updates lng and lat; the request below sends whatever values they
                // hold when setBody runs.
                initMap2();//刷新的时候重新定位
                page = 0;
                getResults();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Another page exists while fewer than allNumber rows are loaded: 25 rows at 10
                // per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getResults();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(NearShopActivity.this, "已经没有了");
                }
            }
        });
        getData();

    }

    private void getData() {
        // The adapter wraps secondInfoList itself, so rows added later appear after
        // notifyDataSetChanged.
        adapter = new SecondAdapter(secondInfoList, 6);
        ManageUtils.setVerticalManage(rv_nearshop, LinearLayoutManager.VERTICAL);
        rv_nearshop.setAdapter(adapter);
        rv_nearshop.addItemDecoration(new MyItemDecoration(1, R.color.backgroundGray));

        // With no fix yet, initMap fetches the first page from its callback once a fix arrives;
        // otherwise the page is requested now and initMap2 just updates the coordinates.
        if (lng == 0 && lat == 0) {
            initMap();
        } else {
            initMap2();
            getResults();
        }

    }

    /**
     * Shared by the error, failure and jsonFail callbacks of both endpoints. A failed load-more
     * lowers page again: if load-more raised page from 1 to 2 and the request failed, page returns
     * to 1, and the next load-more asks for page 2 again. A failed refresh keeps the old rows,
     * because only a successful reply clears the list.
     */
    private void finishOnFail() {
        DialogUtils.dismiss();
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

    /**
     * Sends the current page to the endpoint matching type; callers set page and the flags first.
     */
    private void getResults() {
        if (type == 1) {
            getResult();
        } else if (type == 2) {
            getHomeResult();
        }
    }

    /**
     * Unlike initMap2, a successful fix here also (re)loads the first page, which is how the first
     * page is fetched.
     */
    private void initMap() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    lng = amapLocation.getLongitude();
                    lat = amapLocation.getLatitude();
                    // Marks the reply as a refresh, so it clears any rows and stops the header,
                    // with page 0 as the first page.
                    isRefresh = true;
                    page = 0;
                    getResults();

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Without a fix no request is sent, so the dialog is closed here instead.
                    DialogUtils.dismiss();
                }
            }
        });
    }

    /**
     * A failed fix keeps the previous lng and lat.
     */
    private void initMap2() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    lng = amapLocation.getLongitude();
                    lat = amapLocation.getLatitude();


                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * Builds the form fields for either endpoint from current state, all as strings. For type 2,
     * id 7, page 1 and a fix of 113.3, 23.1 the body is actiontype=all, id=7, number=10, page=1,
     * lng=113.3, lat=23.1. With no fix, lng and lat are sent as 0.0.
     */
    private HashMap<String, String> setBody() {

        HashMap<String, String> body = new HashMap<>();
        if (type == 2) {
            body.put("actiontype", "all");
            body.put("id", id);
        }
        body.put("number", "" + number);
        body.put("page", "" + page);
        body.put("lng", "" + lng);
        body.put("lat", "" + lat);

        Log.e("bodeynear", "" + body.toString());
        return body;
    }

    private void getResult() {

        // setBody runs twice here, once for the log and once for the request; both calls give the
        // same map since no state changes in between.
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("nearby_stores", setBody(), new RetrofitInterface() {

            @Override
            public void succeed(Response<Object> response) {
                Log.e("nearby_stores", gson.toJson(response.body()));
                DialogUtils.dismiss();
                // Flags are handled before parsing: the refresh branch empties the list, so a new
                // first page replaces the old rows, while a load-more page is appended after them.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    secondInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                ShopsBean shopsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopsBean>() {
                }.getType());

                // num must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise.
                allNumber = Integer.parseInt(shopsBean.getNum());

                // An empty msg adds nothing, but notifyDataSetChanged still runs, so a refresh
                // that returns no shops shows an empty list.
                if (shopsBean.getMsg().size() != 0) {

                    for (int i = 0; i < shopsBean.getMsg().size(); i++) {
                        // Shop fields map to row fields: shopname to name, img1 to url, score to
                        // pf and mi to juli.
                        SecondInfo secondInfo = new SecondInfo.Builder().setId(shopsBean.getMsg().get(i).getId())
                                .setName(shopsBean.getMsg().get(i).getShopname())
                                .setUrl(shopsBean.getMsg().get(i).getImg1())
                                .setPf(shopsBean.getMsg().get(i).getScore())
                                .setJuli(shopsBean.getMsg().get(i).getMi())
                                .setAddress(shopsBean.getMsg().get(i).getAddress())
                                .build();
                        secondInfoList.add(secondInfo);
                    }
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("nearby_stores", gson.toJson(response.body()));

                // Resets the flags and rolls back page for a failed load-more.
                finishOnFail();

            }

            @Override
            public void failure(Throwable t) {
                Log.e("nearby_stores", String.valueOf(t.getMessage()));

                finishOnFail();

            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("nearby_stores", String.valueOf(e.getMessage()));

                finishOnFail();

            }
        });
    }

    /**
     * Same flow as getResult but against home_module_shop.
     */
    private void getHomeResult() {
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("home_module_shop", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("home_module_shop", gson.toJson(response.body()));
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    secondInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                ShopsBean shopsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopsBean>() {
                }.getType());
                // Here allNumber comes from the home_module_shop reply, so load-more paging
                // follows that endpoint's count.
                allNumber = Integer.parseInt(shopsBean.getNum());

                if (shopsBean.getMsg().size() != 0) {

                    for (int i = 0; i < shopsBean.getMsg().size(); i++) {
                        SecondInfo secondInfo = new SecondInfo.Builder().setId(shopsBean.getMsg().get(i).getId())
                                .setName(shopsBean.getMsg().get(i).getShopname())
                                .setUrl(shopsBean.getMsg().get(i).getImg1())
                                .setPf(shopsBean.getMsg().get(i).getScore())
                                .setJuli(shopsBean.getMsg().get(i).getMi())
                                .setAddress(shopsBean.getMsg().get(i).getAddress())
                                .build();
                        secondInfoList.add(secondInfo);
                    }
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("nearby_stores", gson.toJson(response.body()));
                // Same reset and page rollback as for nearby_stores.
                finishOnFail();

            }

            @Override
            public void failure(Throwable t) {
                Log.e("nearby_stores", String.valueOf(t.getMessage()));
                finishOnFail();

            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("nearby_stores", String.valueOf(e.getMessage()));
                finishOnFail();

            }
        });
    }
}

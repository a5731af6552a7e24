/*
 * Shows a paged list of shops for the jiutitle string passed in by the caller: it fetches them
 * from the server through Retrofit and renders them with JiuDianAdapter inside a
 * SmartRefreshLayout. onCreate reads jiutitle, diantype and a start location from the launch
 * extras, highlights one of three tabs, starts location updates and requests page 0 through
 * show_dianpu. Every request body is built by setBody from the shared fields jiutitle, lng, lat,
 * page and paixu. Each successful response is turned shop by shop into JiuShopEntity rows that are
 * appended to flist. Pull-to-refresh resets page to 0 and load-more increments it while page is
 * below the last count, with isRefresh and isLoadMore telling the response handler which indicator
 * to close and whether to clear the list first; tapping a tab relaunches this activity with a new
 * diantype and finishes the current one.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.JiuDianAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.JiuShopEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.JiudianBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 店铺列表页面
 */

public class JiuDianActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    /**
     * Displays flist through JiuDianAdapter, using the single-column vertical
     * StaggeredGridLayoutManager that onCreate sets on it.
     */
    @BindView(R.id.rv_dianpulist)
    RecyclerView rv_dianpulist;//店铺列表
    /**
     * Hosts both pull-to-refresh and load-more; each gesture sets isRefresh or isLoadMore, and the
     * response handler or finishOnFail then closes the matching indicator once the request ends.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新
    /**
     * In onCreate the tab that matches diantype gets the highlight color rgb(242, 6, 6); onClick
     * gives the tapped tab that color and the other two rgb(77, 77, 77).
     */
    @BindView(R.id.tv_paixu1)
    TextView tv_paixu1;
    @BindView(R.id.tv_paixu2)
    TextView tv_paixu2;
    @BindView(R.id.tv_paixu3)
    TextView tv_paixu3;
    /**
     * Rows handed to JiuDianAdapter. Response handlers append to it, a refresh response clears it
     * first, and every tab tap clears it.
     */
    List<JiuShopEntity> flist = new ArrayList<>();
    /**
     * Used twice per response: once to write the untyped Retrofit body back to JSON, and once to
     * parse that JSON into JiudianBeen.
     */
    Gson gson = new Gson();
    /**
     * The application context, not the activity, is what onCreate passes to the adapter.
     */
    Context context;
    private JiuDianAdapter adapter;
    /**
     * Set by the refresh and load-more listeners before a request and reset by whichever handler
     * consumes them. isRefresh makes the next successful response clear flist; isLoadMore makes
     * finishOnFail step page back.
     */
    boolean isRefresh, isLoadMore;//刷新
    Intent intent;
    /**
     * Holds getNum from the latest parsed response, and onLoadMore requests another page only
     * while page is below it. With count 3 and page 0, pulls load pages 1, 2 and 3, and the next
     * pull shows the toast instead.
     */
    int count;
    /*定位参数*/
    public String jiutitle = "";
    /**
     * Both coordinates start at 0 and are overwritten from the launch extras, then by any
     * successful location fix; setBody treats lng and lat both equal to 0 as having no position
     * yet.
     */
    public double lng = 0;//经度
    public double lat = 0;//纬度
    /**
     * Sent as actiontype. onCreate maps diantype 1 to all, 2 to ordercount, 3 to nearby, and any
     * other value to all.
     */
    public String paixu = "all";
    /**
     * Zero-based page index sent with each request. Refresh sets it to 0, load-more increments it
     * before the request, and finishOnFail decrements it again when that request fails.
     */
    public int page = 0;
    /**
     * onCreate assigns this unconditionally from IntentUtils before any comparison, so the
     * initializer is replaced before the branches there read it.
     */
    private String diantype = "10";

    /**
     * Order matters here: the layout is set and bound before any view is touched, the extras are
     * read before initView puts jiutitle into the toolbar, and the adapter is attached before
     * show_dianpu, whose callback calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiu_dian);
        ButterKnife.bind(this);
        context = getApplicationContext();
        intent = getIntent();
        diantype = IntentUtils.getString(this, "diantype");
        // Chooses the highlighted tab and paixu from diantype. A null or unrecognized value falls
        // to the last branch, which behaves exactly like 1.
        if ("1".equals(diantype)) {
            tv_paixu1.setTextColor(Color.rgb(242, 6, 6));
            paixu = "all";
        } else if ("2".equals(diantype)) {
            tv_paixu2.setTextColor(Color.rgb(242, 6, 6));
            paixu = "ordercount";
        } else if ("3".equals(diantype)) {
            tv_paixu3.setTextColor(Color.rgb(242, 6, 6));
            paixu = "nearby";
            Log.e("3333", "" + paixu);
        } else {
            tv_paixu1.setTextColor(Color.rgb(242, 6, 6));
            paixu = "all";
        }
        // jiutitle is used as the toolbar title, is sent as name in every request, and is copied
        // into each JiuShopEntity.
        jiutitle = IntentUtils.getString(this, "jiutitle");
        // The location comes from the launching screen, which is how a tab relaunch carries the
        // current coordinates into the new instance.
        lng = IntentUtils.getDouble(this, "lng");
        lat = IntentUtils.getDouble(this, "lat");
        Log.e("jiutitle", "" + jiutitle);
        // initMap2 runs before the first show_dianpu. A fix that arrives before setBody reads the
        // fields therefore goes into the first request.
        initMap2();
        initView();
        tv_paixu1.setOnClickListener(this);
        tv_paixu2.setOnClickListener(this);
        tv_paixu3.setOnClickListener(this);
        // A StaggeredGridLayoutManager with span count 1 lays the rows out as a plain vertical
        // list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_dianpulist.setLayoutManager(layoutmanger);
        // The adapter is given the flist reference itself, and the response handlers fill that
        // list before calling notifyDataSetChanged.
        adapter = new JiuDianAdapter(flist, context);
        rv_dianpulist.setAdapter(adapter);
        // Loads page 0 with the paixu chosen above. Neither flag is set, so the response clears
        // nothing and closes no indicator.
        show_dianpu();
        /*加载*/
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request so that setBody sends the new value; if
                // the request fails, finishOnFail takes the increment back.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    show_dianpu();
                } else {
                    // No further page is allowed: no request is made, the indicator closes after a
                    // 1000 ms delay, and a toast is shown.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(JiuDianActivity.this, "已经没有啦!");
                }
            }
        });
        /*刷新*/
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 0. Because flist is cleared only when the response
                // arrives, the old rows stay visible until the new data replaces them.
                isRefresh = true;
                page = 0;
                show_dianpu();
            }
        });
    }

    /**
     * Sets jiutitle as the toolbar title and a back image whose click finishes the activity; it
     * reads jiutitle, so it must run after the extras are read.
     */
    private void initView() {
        this.toolbar.setMainTitle(jiutitle)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Registers a location listener through MapUtil. Each callback with error code 0 overwrites
     * lng and lat, which the next setBody call picks up; any other code only logs the code and
     * info and keeps the previous coordinates.
     */
    private void initMap2() {
        MapUtil.init(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    lng = aMapLocation.getLongitude();//经度
                    lat = aMapLocation.getLatitude();//纬度
                } else {
                    //  显示错误信息location ErrCode:aMapLocation.getErrorCode(), errInfo:aMapLocation.getErrorInfo()
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * Builds the POST body from the current field values on each call, so refresh, load-more and
     * tab requests always send the latest page, paixu and location. Example: jiutitle X, page 2
     * and paixu nearby give name X, page 2, actiontype nearby and number "10", plus the current
     * lng and lat.
     */
    private HashMap<String, Object> setBody() {
        // Both coordinates at 0 means no location yet, so another listener is registered through
        // MapUtil. The body below is still built from the values held now; a fix that arrives
        // afterwards reaches only the requests built after it.
        if (lng == 0 && lat == 0) {
            MapUtil.init(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        lng = aMapLocation.getLongitude();//经度
                        lat = aMapLocation.getLatitude();//纬度
                    } else {
                        //  显示错误信息location ErrCode:aMapLocation.getErrorCode(), errInfo:aMapLocation.getErrorInfo()
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            });

        }
        // number goes in as the string "10", while page and the coordinates go in as numbers.
        HashMap<String, Object> body = new HashMap<>();
        body.put("name", jiutitle);
        body.put("lng", lng);
        body.put("lat", lat);
        body.put("page", page);
        body.put("actiontype", paixu);
        body.put("number", "10");
        Log.e("setBody", "" + body.toString());
        return body;
    }

    /**
     * Posts the setBody map to post_showJiushui and handles the answer in a Retrofit callback.
     * onCreate, refresh and load-more all use this request; unlike show_dianpu2 and show_dianpu3,
     * it routes both a failed call and a non-successful response through finishOnFail.
     */
    private void show_dianpu() {
        RetrofitFactory.getInstance().post_showJiushui(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The flags are consumed only on a successful response. For a refresh, the old
                    // rows are cleared and the adapter notified before parsing, and the refresh
                    // indicator closes after 500 ms.
                    if (isRefresh == true) {
                        flist.clear();
                        adapter.notifyDataSetChanged();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    // A load-more response only closes its indicator; the new rows are appended
                    // below the existing ones.
                    if (isLoadMore == true) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // response.body() is typed Object, so Gson writes it back to JSON and reads it
                    // again as JiudianBeen to get typed fields.
                    JiudianBeen fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<JiudianBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    Log.e("size1", "" + fenxiao.getMsg().size());
                    // count is replaced on every successful response, so the load-more limit
                    // follows the latest server value.
                    count = fenxiao.getNum();
                    // When the page comes back empty, the loop and the adapter notification are
                    // skipped. Any clear done above for a refresh has already been notified.
                    if (fenxiao.getMsg().size() > 0) {
                        // Each shop in msg becomes one JiuShopEntity, with the constructor
                        // overload picked by the number of goodsinfo entries. A shop with more
                        // than three entries matches no branch and is left out of the list.
                        for (int i = 0; i < fenxiao.getMsg().size(); i++) {
                            // Three goods: the shop fields, the fixed 配送:￥4.0 text and jiutitle
                            // come first, then the images, names, sellcounts and costs, grouped by
                            // field and each in goods order 0, 1, 2.
                            if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 3) {
                                // Every value becomes a String by concatenation with "", so a
                                // getter that returns null produces the text null in the row.
                                JiuShopEntity  js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getCost() + "");
                                // The row goes straight into flist; the adapter hears of it only
                                // through the single notify after the loop.
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 2) {
                                // Two goods: the same shop fields, followed by image, name,
                                // sellcount and cost for entries 0 and 1, again grouped by field.
                                JiuShopEntity    js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 1) {
                                // One goods entry: the shop fields, followed by that entry's
                                // image, name, sellcount and cost.
                                JiuShopEntity    js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 0) {
                                // No goods: only the shop fields, the fixed text and jiutitle are
                                // passed, so the row carries no goods data.
                                JiuShopEntity   js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle);
                                flist.add(js);
                            }
                        }
                        // A single notify after the whole page has been appended redraws the list
                        // once instead of once per row.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-successful HTTP response adds no rows and leaves count unchanged;
                    // finishOnFail closes whichever indicator is pending.
                    finishOnFail();
                }
            }

            // On a network failure a toast is shown and the pending indicator is closed. The list
            // stays as it was.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                finishOnFail();
                ToastUtil.makeText(JiuDianActivity.this, "网络出问题了");
            }
        });
    }

    /**
     * Closes a pending indicator, clears its flag and returns page to the last loaded one.
     */
    private void finishOnFail() {
        // A failed refresh keeps the previously shown rows, because flist is cleared only on
        // success; page stays at the 0 the listener set.
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Example: a failed request for page 3 sets page back to 2, so the next pull asks for
            // page 3 again.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends the same request and parses the response the same way as show_dianpu, and is called
     * only from the second tab in onClick. On a non-successful response it does nothing, and on a
     * failed call it only shows a toast, so flags, page and indicators stay as they are.
     */
    private void show_dianpu2() {
        RetrofitFactory.getInstance().post_showJiushui(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The flag checks mirror show_dianpu, so a refresh or load-more still pending
                    // when this response arrives is consumed here.
                    if (isRefresh == true) {
                        flist.clear();
                        adapter.notifyDataSetChanged();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore == true) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // Same round trip through JSON as in show_dianpu, and count is also taken from
                    // this response.
                    JiudianBeen fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<JiudianBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    Log.e("size1", "" + fenxiao.getMsg().size());
                    count = fenxiao.getNum();
                    if (fenxiao.getMsg().size() > 0) {
                        // Same per-shop mapping as show_dianpu, which also leaves out shops with
                        // more than three goodsinfo entries.
                        for (int i = 0; i < fenxiao.getMsg().size(); i++) {
                            if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 3) {
                                JiuShopEntity   js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 2) {
                                JiuShopEntity   js  = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 1) {
                                JiuShopEntity  js  = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 0) {
                                JiuShopEntity    js  = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle);
                                flist.add(js);
                            }
                        }
                        // Notified once after all rows of this response have been appended.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Shows only a toast: unlike show_dianpu, no indicator is closed and page is not
            // stepped back.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(JiuDianActivity.this, "网络出问题了");
            }
        });
    }

    /**
     * Same request and handling as show_dianpu2, and is called only from the third tab after
     * onClick sets paixu to nearby. setBody then sends that value with the current coordinates, or
     * first registers another location request when both coordinates are 0.
     */
    private void show_dianpu3() {
        RetrofitFactory.getInstance().post_showJiushui(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if (isRefresh == true) {
                        flist.clear();
                        adapter.notifyDataSetChanged();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore == true) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    JiudianBeen fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<JiudianBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    Log.e("size1", "" + fenxiao.getMsg().size());
                    count = fenxiao.getNum();
                    if (fenxiao.getMsg().size() > 0) {
                        // Rows are built exactly as in show_dianpu: one JiuShopEntity per shop
                        // with zero to three goods.
                        for (int i = 0; i < fenxiao.getMsg().size(); i++) {
                            if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 3) {
                                JiuShopEntity   js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(2).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 2) {
                                JiuShopEntity   js = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(1).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 1) {
                                JiuShopEntity   js  = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle,
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getImg() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getName() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getSellcount() + "",
                                        fenxiao.getMsg().get(i).getGoodsinfo().get(0).getCost() + "");
                                flist.add(js);
                            } else if (fenxiao.getMsg().get(i).getGoodsinfo().size() == 0) {
                                JiuShopEntity    js  = new JiuShopEntity("" + fenxiao.getMsg().get(i).getShopinfo().getId(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShoplogo(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getShopname(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControltype(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getPoint(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getOrdercount(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMi(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitcost(),
                                        "配送:￥4.0",
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getMjlimitcost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getLimitzhekoucost(),
                                        "" + fenxiao.getMsg().get(i).getShopinfo().getControlcontent(),
                                        "" + jiutitle);
                                flist.add(js);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Failure handling matches show_dianpu2: a toast and nothing else.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(JiuDianActivity.this, "网络出问题了");
            }
        });
    }

    /**
     * Each tab clears flist, sets paixu, fires its own request and recolors the tabs, then starts
     * a new JiuDianActivity with the matching diantype and finishes this one. The new instance
     * reads diantype in onCreate and loads page 0 itself.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paixu1://综合
                // flist is cleared without notifying the adapter, and the request below is sent
                // from this instance before it finishes.
                flist.clear();
                paixu = "all";
                show_dianpu();
                tv_paixu1.setTextColor(Color.rgb(242, 6, 6));
                tv_paixu2.setTextColor(Color.rgb(77, 77, 77));
                tv_paixu3.setTextColor(Color.rgb(77, 77, 77));
                // The bundle carries the same keys that onCreate reads through IntentUtils, with
                // the current lng and lat so the new instance starts from this location.
                Bundle bundle = new Bundle();
                bundle.putString("jiutitle", jiutitle);
                bundle.putString("diantype", "1");
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                // IntentUtils.startActivity gets the activity class and the bundle, and
                // overridePendingTransition(0, 0) after finish drops the usual transition
                // animation so the swap looks like an in-place change.
                IntentUtils.startActivity(JiuDianActivity.class, bundle);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_paixu2://销量
                // Second tab: paixu becomes ordercount, show_dianpu2 sends the request, and the
                // new instance gets diantype 2.
                flist.clear();
                paixu = "ordercount";
                show_dianpu2();
                tv_paixu2.setTextColor(Color.rgb(242, 6, 6));
                tv_paixu1.setTextColor(Color.rgb(77, 77, 77));
                tv_paixu3.setTextColor(Color.rgb(77, 77, 77));
                Bundle bundle2 = new Bundle();
                bundle2.putString("jiutitle", jiutitle);
                bundle2.putString("diantype", "2");
                bundle2.putDouble("lng", lng);
                bundle2.putDouble("lat", lat);
                IntentUtils.startActivity(JiuDianActivity.class, bundle2);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_paixu3://附近
                // Third tab: paixu becomes nearby, show_dianpu3 sends the request, and the new
                // instance gets diantype 3.
                flist.clear();
                paixu = "nearby";
                show_dianpu3();
                tv_paixu3.setTextColor(Color.rgb(242, 6, 6));
                tv_paixu2.setTextColor(Color.rgb(77, 77, 77));
                tv_paixu1.setTextColor(Color.rgb(77, 77, 77));
                Bundle bundle3 = new Bundle();
                bundle3.putString("jiutitle", jiutitle);
                bundle3.putString("diantype", "3");
                bundle3.putDouble("lng", lng);
                bundle3.putDouble("lat", lat);
                IntentUtils.startActivity(JiuDianActivity.class, bundle3);
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }
}

/*
 * Shows shops near the device's location in a paged list that supports pull-to-refresh.
 * onActivityCreated sets up the list and adapters, then starts a location request through MapUtil.
 * Each successful fix fills the address label and coordinates, then asks the "getFujinContent"
 * endpoint for the current page. Each response is parsed into NearbyShopsInfo items appended to
 * nearbyShopsInfoList, the list both adapters were built over, after which the load-more listener
 * is attached again so scrolling fetches the next page. Tapping a shop or the search button opens
 * that screen only when a login is stored, otherwise the login screen.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HomeNearbyShopsAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.NearbyShopsAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NearbyShopsInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.NearShopBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SearchingActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyLoadListView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 附近界面
 */
public class NearbyFragment extends BaseFrament implements View.OnClickListener {

    /**
     * The views below are assigned by ButterKnife.bind in onCreateView, so they are null before
     * that call.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.lv_nearby)
    MyLoadListView lv_nearby;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_gif)
    ImageView iv_gif;

    /**
     * Set from getActivity in onActivityCreated before initView and initMap run, because adapters,
     * Glide, login checks and activity starts all use it.
     */
    Context context;

    /**
     * Both adapters receive this same list, and item click positions are mapped into it. Fetched
     * pages are appended to it; only a refresh clears it.
     */
    private List<NearbyShopsInfo> nearbyShopsInfoList = new ArrayList<>();

    NearbyShopsAdapter nearbyShopsAdapter;
    HomeNearbyShopsAdapter adapter;
    View view = null;
    /**
     * Coordinates from the latest successful location fix; they stay zero until one arrives and
     * are sent as request parameters.
     */
    double lat, lng;
    /**
     * Scratch values overwritten for each shop while a response is parsed.
     */
    String address, shopName, url, distance, cityName;
    int point, orderCount;
    double shopLat, shopLng;
    /**
     * Reused for every request; put overwrites the same three keys each time.
     */
    private HashMap<String, String> nearShopBody = new HashMap<>();
    Gson gson = new Gson();
    final static int PAGESIZE = 10;
    /**
     * One-based page number sent as "page"; a refresh resets it to 1 and the load-more listener
     * increases it.
     */
    int page = 1;
    /**
     * Copied from the server's end flag; when true the list footer is told that loading is
     * complete.
     */
    boolean end = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         view = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initView();
        initMap();
    }

    /**
     * 启动定位
     */
    private void initMap() {
        // Every successful fix calls getNearShopResult with the current page field, and the
        // results are appended to the list rather than replacing it.
        MapUtil.init(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 is a successful fix; any other code is only logged and no
                // shop request is made.
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    if (aMapLocation.getAoiName() != null) {
                        // The address label prefers the area-of-interest name, then street plus
                        // street number, then the full address.
                        tv_address.setText(aMapLocation.getAoiName());
                    } else if (aMapLocation.getStreetNum() != null || aMapLocation.getStreetNum() != null) {
                        tv_address.setText(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    } else {
                        tv_address.setText(aMapLocation.getAddress());
                    }
                    cityName = aMapLocation.getCity();
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();

                    getNearShopResult(page);
                } else {
                    // 显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    private void initView() {
        // Animated loading image that stays visible until a page of shops arrives and the success
        // callback hides it.
        Glide.with(context)
                .load(R.drawable.wmrlording)
                .asGif()
                .into(iv_gif);


        // The header takes list position 0, so the shop at list index i appears at position i + 1.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.nearby_listhead, null);
        lv_nearby.addHeaderView(headerView);
        btn_search.setOnClickListener(this);

        nearbyShopsAdapter = new NearbyShopsAdapter(nearbyShopsInfoList, context);
        adapter = new HomeNearbyShopsAdapter(nearbyShopsInfoList, context);
        // The list shows HomeNearbyShopsAdapter; both adapters hold the same list instance.
        lv_nearby.setAdapter(adapter);

        /**
         * 点击listview的item 跳转界面
         */
        lv_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle;
                //判断是否有登录用户的信息。
                if (SharedPreferencesUtils.isLogin(context)) {
                    // 列表头部或尾部不对应商家
                    if (position < 1 || position > nearbyShopsInfoList.size()) {
                        return;
                    }
                    bundle = new Bundle();
                    //传递数据，跳转界面orderfood的界面接收
                    bundle.putString("shopid", nearbyShopsInfoList.get(position - 1).getShopID());//第一个参数是键 接收的时候要用
                    startActivity(OrderFoodActivity.class, bundle, context);
                } else {
                    startActivity(LoginActivity.class, context);
                }
            }
        });

        /**
         * 下拉刷新
         */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before refetching, so page-one results are not appended
                // after stale items. It stays hidden until a response makes it visible again.
                nearbyShopsInfoList.clear();
                lv_nearby.setVisibility(View.INVISIBLE);
                page = 1;
                getNearShopResult(page);
                // This runs before the asynchronous response arrives, so the adapter shows the now
                // empty list and the spinner stops at once.
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs after every successful page: it redraws from the shared list and sets a new load
     * listener on the list.
     */
    private void initNearbyShops() {
        getData();
        lv_nearby.setLoadListener(new MyLoadListView.IsloadListener() {
            @Override
            public void onLoad() {
                // Updates the footer, advances the page and requests it, so after page 1 has
                // loaded the next scroll-triggered load sends page 2.
                getData();
                page++;
                getNearShopResult(page);
            }
        });
    }

    /**
     * Gives the shared list to the adapter and redraws. The footer is then set to loadComplete
     * when end is true, otherwise loadReset so another load can start.
     */
    private void getData() {
        //数据加载完毕显示
        adapter.setDataList(nearbyShopsInfoList);
        //通知listview刷新
        adapter.notifyDataSetChanged();

        if (end) {
            //全部加载完毕
            lv_nearby.loadComplete();

        } else {
            //加载未完毕
            lv_nearby.loadReset();
        }
    }

    /**
     * 附近商家接口参数
     */
    private void setNearShopBody() {
        // Values become strings by concatenation; a latitude of 30.5 is sent as "30.5".
        nearShopBody.put("lng", lng + "");
        nearShopBody.put("lat", lat + "");
        nearShopBody.put("page", page + "");
    }

    /**
     * 接收接口传回来的数据
     */
    private void getNearShopResult(int page) {
        setNearShopBody();
        APIUtil.getResult("getFujinContent", nearShopBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // The response body arrives as a generic object, so it is serialised back to JSON
                // and read again as NearShopBean.
                final NearShopBean nearShopBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<NearShopBean>() {
                }.getType());

                // A null bean leaves the list, the loading image and the end flag unchanged.
                if (nearShopBean != null) {
                    for (int i = 0; i < nearShopBean.getMsg().getData().size(); i++) {
                        shopName = nearShopBean.getMsg().getData().get(i).getShopname();
                        url = nearShopBean.getMsg().getData().get(i).getShoplogo();
                        point = nearShopBean.getMsg().getData().get(i).getPoint();
                        orderCount = nearShopBean.getMsg().getData().get(i).getOrdercount();
                        distance = nearShopBean.getMsg().getData().get(i).getJuli();
                        // end is only assigned inside the loop, so a page with no shops keeps its
                        // previous value.
                        end = nearShopBean.getMsg().isEnd();

                        NearbyShopsInfo nearbyShopsInfo = new NearbyShopsInfo.Builder().setShopID(nearShopBean.getMsg().getData().get(i).getShopid()).setName(shopName).setDistance(distance).setSold(orderCount)
                                .setPentacleNumber(point).setUrl(url).setNotice_info(nearShopBean.getMsg().getData().get(i).getNotice_info())
                                .setIs_collection(nearShopBean.getMsg().getData().get(i).isIs_collection())
                                .setRest(nearShopBean.getMsg().getData().get(i).isOpentype())
                                .setShoptypename(nearShopBean.getMsg().getData().get(i).getShoptypename())
                                .setTitle(nearShopBean.getMsg().getData().get(i).getTitle())
                                .build();

                        nearbyShopsInfoList.add(nearbyShopsInfo);
                    }

                    // Redraws the list and attaches the load-more listener again.
                    initNearbyShops();

                    if (end) {
                        //全部加载完毕
                        lv_nearby.loadComplete();

                    }
                    adapter.notifyDataSetChanged();
                    // The first successful response hides the GIF, and every success shows the
                    // list again after a refresh has hidden it.
                    iv_gif.setVisibility(View.GONE);
                    lv_nearby.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
                // String.valueOf turns a null message into the text "null".
                Log.e("t", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // This listener is only registered on the search button; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_search:
                //判断是否有登录。
                if (SharedPreferencesUtils.isLogin(context)) {
                    startActivity(SearchingActivity.class, context);
                } else {
                    startActivity(LoginActivity.class, context);
                }

                break;
            default:
                break;
        }
    }
}

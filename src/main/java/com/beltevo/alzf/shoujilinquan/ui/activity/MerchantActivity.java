/*
 * Lists the shops of one category near a location read from the launching intent, with three
 * drop-down filters, pull-to-refresh and load-more paging. getCateIdResult fills the subcategory
 * drop-down once, and getCateShopResult requests a page of shops with setCateShopBody, which reads
 * the shared cateId, page, sort and universal fields. Each filter choice or refresh sets page back
 * to 1, clears nearbyShopsInfoList and requests again. Successful responses append to that list,
 * and initNearbyShops then sets the list's load listener, which advances page and requests the
 * next one. A GIF shows until the first successful response hides it.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HomeNearbyShopsAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NearbyShopsInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CateIdBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.NearShopBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.ui.view.MyLoadListView;
import com.beltevo.alzf.shoujilinquan.ui.view.XCDropDownListView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MerchantActivity extends BaseActvity {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.drop_down_classification)
    XCDropDownListView drop_down_classification;
    @BindView(R.id.drop_down_sort)
    XCDropDownListView drop_down_sort;
    @BindView(R.id.drop_down_universal)
    XCDropDownListView drop_down_universal;
    @BindView(R.id.lv_merchant)
    MyLoadListView lv_merchant;
    HomeNearbyShopsAdapter adapter;

    /**
     * Category id sent with both requests; it starts from the intent and changes when a
     * subcategory is picked.
     */
    String cateId;
    double lat,lng;
    int uid;

    @BindView(R.id.iv_gif)
    ImageView iv_gif;
    /**
     * classificationList and cateIdList are filled in parallel from the same response, so one
     * drop-down position indexes both.
     */
    ArrayList<String> classificationList = new ArrayList<>();
    ArrayList<String> cateIdList = new ArrayList<>();
    ArrayList<String> sortList = new ArrayList<>();
    ArrayList<String> universalList = new ArrayList<>();

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The selected label text itself is what gets sent as the sorts and jiejiari values.
     */
    private String[] sorts = {"默认","距离","推荐"};
    private String[] universals = {"节假日通用","节假日不通用"};

    private List<NearbyShopsInfo> nearbyShopsInfoList = new ArrayList<>();
    /**
     * One-based page index for getcateShop; end holds the end flag from the last response that had
     * data.
     */
    int page = 1;
    boolean end = false;
    /**
     * Both request maps are reused across calls; every call writes the same keys again, so no
     * value from an earlier request remains.
     */
    private HashMap<String,String> cateIdBody = new HashMap<>();
    private HashMap<String,String> cateShopBody = new HashMap<>();

    private String sort;
    private String universal;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        // Done before initView, which sends the first requests.
        APIUtil.init(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list view stays hidden until a successful response makes it visible again.
                nearbyShopsInfoList.clear();
                lv_merchant.setVisibility(View.INVISIBLE);
                page = 1;
                getCateShopResult(page);
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        initView();
    }

    private void initView() {
        Glide.with(this)
                .load(R.drawable.wmrlording)
                .asGif()
                .into(iv_gif);
        Intent intent = getIntent();
        // The intent must carry a bundle under "bundle", or getBundleExtra returns null and this
        // line throws; a missing lat or lng reads as 0.0.
        cateId = intent.getBundleExtra("bundle").getString("cateid");
        lat = intent.getBundleExtra("bundle").getDouble("lat");
        lng = intent.getBundleExtra("bundle").getDouble("lng");

        uid = SharedPreferencesUtils.getUid(this);
        actionBarView.initActionBar(true,"商家列表");
        for (int i = 0; i < sorts.length; i++) {
            sortList.add(sorts[i]);
        }
        for (int i = 0; i < universals.length; i++) {
            universalList.add(universals[i]);
        }

        drop_down_sort.setItemsData(sortList);
        drop_down_universal.setItemsData(universalList);

        drop_down_sort.setOnItemClickListener(new XCDropDownListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stores the label at the chosen position and restarts the listing from page 1
                // with an emptied list.
                sort = sorts[position];
                page = 1;
                nearbyShopsInfoList.clear();
                adapter.notifyDataSetChanged();
                getCateShopResult(page);

            }
        });
        drop_down_universal.setOnItemClickListener(new XCDropDownListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                universal = universals[position];
                page = 1;
                nearbyShopsInfoList.clear();
                adapter.notifyDataSetChanged();
                getCateShopResult(page);
            }
        });

        adapter = new HomeNearbyShopsAdapter(nearbyShopsInfoList,this);
        lv_merchant.setAdapter(adapter);
        lv_merchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter shows, so the shop id matches the
                // tapped row.
                bundle.putString("shopid",nearbyShopsInfoList.get(position).getShopID());
                startActivity(OrderFoodActivity.class,bundle);
            }
        });
        // Both requests start together; the shop list does not wait for the subcategory list.
        getCateIdResult();
        getCateShopResult(page);
    }

    /**
     * Runs after every successful page: it refreshes the adapter and sets the load listener, whose
     * onLoad advances page and fetches it.
     */
    private void initNearbyShops() {
        getData();
        lv_merchant.setLoadListener(new MyLoadListView.IsloadListener() {
            @Override
            public void onLoad() {
                page ++;
                getCateShopResult(page);
            }
        });
    }

    private void getData() {
        adapter.setDataList(nearbyShopsInfoList);
        adapter.notifyDataSetChanged();
        // With end set the list view is told nothing more can load; otherwise it is reset so it
        // can trigger the next load.
        if (end){
            lv_merchant.loadComplete();
        }else{
            lv_merchant.loadReset();
        }
    }

    private HashMap<String, String> setCateIdBody() {
        cateIdBody.put("cateid",cateId);
        return cateIdBody;
    }
    private HashMap<String, String> setCateShopBody() {
        cateShopBody.put("cateid",cateId);
        cateShopBody.put("uid",uid + "");
        cateShopBody.put("lng",lng + "");
        cateShopBody.put("lat",lat + "");
        cateShopBody.put("page",page + "");
        // fall back to the first option until the user picks one
        cateShopBody.put("sorts",sort != null ? sort : sorts[0]);
        cateShopBody.put("jiejiari",universal != null ? universal : universals[0]);
        return cateShopBody;
    }

    private void getCateIdResult() {
        APIUtil.getResult("getshopSubclass", setCateIdBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg",gson.toJson(response.body()));
                CateIdBean cateIdBean =
                        gson.fromJson(gson.toJson(response.body()), new TypeToken<CateIdBean>() {
                        }.getType());
                // A null msg leaves the subcategory drop-down with no items and no listener.
                if (cateIdBean.getMsg()!=null){
                    for (int i = 0; i < cateIdBean.getMsg().size(); i++) {
                        classificationList.add(cateIdBean.getMsg().get(i).getCatename());
                        cateIdList.add(cateIdBean.getMsg().get(i).getCateid());
                    }
                    drop_down_classification.setItemsData(classificationList);
                    drop_down_classification.setOnItemClickListener(new XCDropDownListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Switching subcategory changes cateId for all later getcateShop
                            // requests and reloads from page 1.
                            cateId = cateIdList.get(position);
                            page = 1;
                            nearbyShopsInfoList.clear();
                            adapter.notifyDataSetChanged();
                            getCateShopResult(page);
                        }
                    });
                }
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

    private void getCateShopResult(int page) {
        APIUtil.getResult("getcateShop", setCateShopBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body",gson.toJson(response.body()));
                NearShopBean nearShopBean =
                        gson.fromJson(gson.toJson(response.body()), new TypeToken<NearShopBean>() {
                        }.getType());
                if (nearShopBean != null){
                    for (int i = 0; i < nearShopBean.getMsg().getData().size() ; i++) {
                        // end is copied inside the loop, so a page with no data leaves the
                        // previous value in place.
                        end = nearShopBean.getMsg().isEnd();
                        NearbyShopsInfo nearbyShopsInfo = new NearbyShopsInfo.Builder()
                                .setShopID(nearShopBean.getMsg().getData().get(i).getShopid())
                                .setName(nearShopBean.getMsg().getData().get(i).getShopname())
                                .setDistance(nearShopBean.getMsg().getData().get(i).getJuli())
                                .setSold(nearShopBean.getMsg().getData().get(i).getOrdercount())
                                .setPentacleNumber(nearShopBean.getMsg().getData().get(i).getPoint())
                                .setUrl(nearShopBean.getMsg().getData().get(i).getShoplogo())
                                .setTitle(nearShopBean.getMsg().getData().get(i).getTitle())
                                .setShoptypename(nearShopBean.getMsg().getData().get(i).getShoptypename())
                                .build();
                        nearbyShopsInfoList.add(nearbyShopsInfo);

                    }
                    initNearbyShops();
                    if (end)lv_merchant.loadComplete();
                    adapter.notifyDataSetChanged();
                    // The loading GIF is hidden and the list shown on every successful response,
                    // including after a refresh.
                    iv_gif.setVisibility(View.GONE);
                    lv_merchant.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
                Log.e("t",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
}

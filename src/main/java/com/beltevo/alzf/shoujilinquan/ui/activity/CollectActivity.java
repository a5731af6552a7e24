/*
 * Shows the current user's saved shops in a list and opens a shop when a row is tapped. onCreate
 * binds the views, creates the adapter over nearbyShopsInfoList, initializes APIUtil and then
 * sends a "mycollect" request with the uid from SharedPreferences. On success the response body is
 * parsed into a CollectBean, and each entry becomes a NearbyShopsInfo appended to that list before
 * the adapter is notified. Tapping a row passes that row's shop id to OrderFoodActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HomeNearbyShopsAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NearbyShopsInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CollectBean;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CollectActivity extends BaseActvity {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;

    @BindView(R.id.lv_collect)
    ListView lv_collect;

    /**
     * Handed to the adapter in initView and appended to in the success callback, which then calls
     * notifyDataSetChanged.
     */
    private List<NearbyShopsInfo> nearbyShopsInfoList = new ArrayList<>();
    HomeNearbyShopsAdapter adapter;

    int uid;

    /**
     * These are scratch values for the entry being converted, and each loop pass overwrites them.
     */
    String shopName;
    String shopImageUrl;
    String address;
    int point;
    int orderCount;

    /**
     * Holds only "uid", as a decimal string.
     */
    HashMap<String, String> body = new HashMap<>();

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // Runs before the request so the adapter already exists when the success callback notifies
        // it.
        initView();
        APIUtil.init(this);
        initData();
    }

    private void initView() {
        actionBarView.initActionBar(true,"我的收藏");
        adapter = new HomeNearbyShopsAdapter(nearbyShopsInfoList,this);
        lv_collect.setAdapter(adapter);

        lv_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Position i indexes nearbyShopsInfoList directly, so the list order must match
                // the adapter's rows.
                bundle.putString("shopid",nearbyShopsInfoList.get(i).getShopID());
                // The shop id travels in the Bundle under the key "shopid".
                startActivity(OrderFoodActivity.class,bundle);
            }
        });
    }

    private void initData() {
        uid = SharedPreferencesUtils.getUid(this);

        setBody();
        getCollectResult();
    }

    private void setBody() {
        // uid comes from SharedPreferences and is sent as a string, so 7 becomes "7".
        body.put("uid",""+uid);
    }

    private void getCollectResult() {
        APIUtil.getResult("mycollect", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("body",gson.toJson(response.body()));
                // The body is turned back into JSON and parsed with Gson, so a body with two msg
                // entries yields two rows.
                CollectBean collectBean = gson.fromJson(gson.toJson(response.body()),new TypeToken<CollectBean>(){}.getType());
                // A null msg adds nothing and skips the notify, while an empty one notifies with
                // no new rows.
                if (collectBean.getMsg() != null) {
                    for (int i = 0; i < collectBean.getMsg().size(); i++) {
                        shopName = collectBean.getMsg().get(i).getShopname();
                        shopImageUrl = collectBean.getMsg().get(i).getShoplogo();
                        address = collectBean.getMsg().get(i).getAddress();
                        // point arrives as a string and goes through Integer.parseInt, so a value
                        // such as "4.5" throws NumberFormatException inside this callback;
                        // ordercount is a number narrowed to int by the cast.
                        point = Integer.parseInt(collectBean.getMsg().get(i).getPoint());
                        orderCount = (int) collectBean.getMsg().get(i).getOrdercount();

                        NearbyShopsInfo shopsInfo = new NearbyShopsInfo.Builder().setName(shopName).setUrl(shopImageUrl)
                                .setPentacleNumber(point).setSold(orderCount).setShoptypename(collectBean.getMsg().get(i).getShoptypename())
                                .setTitle(collectBean.getMsg().get(i).getTitle()).setAddress(true).setAddress(address).setShopID(collectBean.getMsg().get(i).getShopid()).build();

                        // Rows are appended to whatever the list already holds rather than
                        // replacing it.
                        nearbyShopsInfoList.add(shopsInfo);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {
                // A network failure shows the throwable's message as a toast, while error and
                // jsonFail leave the list unchanged.
                ToastUtil.makeText(CollectActivity.this,t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }
}

/*
 * Lists the shipping addresses for the uid stored in SharedPreferences, fetched from the
 * "shoppingaddress" endpoint. When opened with the isXD extra, a tapped address is handed back to
 * the caller as the activity result. initView runs on every onResume, so the extras are re-read, a
 * new adapter is attached and the list is fetched again each time the screen comes back to the
 * front, for example after AddAddressActivity closes. The response callback rebuilds the shared
 * list in place and moves distance-0 addresses ahead of the rest.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HarvestAddressAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HarvestAddressBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HAddressBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class HarvestAddressActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_harvest_address)
    RecyclerView rv_harvest_address;
    /**
     * Backing list shared with each adapter built in initView; it is cleared and refilled in place
     * so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<HarvestAddressBean> harvestAddressBeanList = new ArrayList<>();
    HarvestAddressAdapter adapter;
    @BindView(R.id.btn_add)
    Button btn_add;
    /**
     * Sent as "actiontype" in every request body; nothing shown changes it from "get".
     */
    String actiontype = "get";
    int uid;
    Gson gson = new Gson();
    String name, phone, address, city, id;
    boolean isXD, isWM;
    String shopid;
    /**
     * Kept across resumes so the divider is added only once; initView runs on every onResume, and
     * adding it again each time would stack one decoration per resume.
     */
    private MyItemDecoration itemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harvest_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        isXD = intent.getBooleanExtra("isXD", false);
        isWM = intent.getBooleanExtra("isWM", false);
        // shopid is only read in takeaway mode; otherwise it stays null, or keeps the value from
        // an earlier resume, and is not sent.
        if (isWM) {
            shopid = intent.getStringExtra("shop_id");
        }
        LogUtil.e("aaaa" + shopid);
        toolbar.setMainTitle("地址管理")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HarvestAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("isXD", false);
                startActivity(intent);
            }
        });
        ManageUtils.setVerticalManage(rv_harvest_address, 1);
        // A new adapter is created on each resume but wraps the same list instance.
        adapter = new HarvestAddressAdapter(harvestAddressBeanList);
        rv_harvest_address.setAdapter(adapter);
        if (itemDecoration == null) {
            itemDecoration = new MyItemDecoration(1, R.color.all_background);
            rv_harvest_address.addItemDecoration(itemDecoration);
        }
        adapter.setOnItemListener(new HarvestAddressAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, HarvestAddressBean item) {
                // Taps only act in isXD mode, and only on distance-0 rows; any other tap is
                // ignored with no feedback.
                if (isXD) {
                    if (harvestAddressBeanList.get(pos).getDistance() == 0) {
                        //跳转,并传值
                        Intent intent = new Intent();
                        intent.putExtra("name", item.getConsignee());
                        intent.putExtra("phone", item.getMobile());
                        // City and street are concatenated with no separator.
                        intent.putExtra("address", (item.getSsq() + item.getAddress()));
                        intent.putExtra("addressId", item.getAddress_id());
                        // RESULT_OK plus the extras reach the caller's onActivityResult once
                        // finish() closes this screen.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
            }

            @Override
            public void onLongClick(View v, int pos, HarvestAddressBean item) {

            }
        });
        getReult();
    }


    /**
     * uid is re-read from SharedPreferences on each call; shop_id is added only when isWM is set.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        uid = SharedPreferencesUtils.getUid(HarvestAddressActivity.this);
        body.put("uid", uid + "");
        body.put("actiontype", actiontype);
        if (isWM) {
            body.put("shop_id", shopid);
        }
        return body;
    }

    private void getReult() {
        APIUtil.getResult("shoppingaddress", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("shoppingaddress", gson.toJson(response.body()));
                harvestAddressBeanList.clear();
                HarvestAddressBean harvestAddressBean;
                // The callback hands over an untyped body, so it is written back to JSON and
                // parsed again into HAddressBean.
                HAddressBean hAddressBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HAddressBean>() {
                }.getType());
                // Counts the distance-0 entries placed so far, which is also the next insert
                // position for one. Example with distances [5,0,3,0]: [5], then [0a,5], then
                // [0a,5,3], then [0a,0b,5,3].
                int sum = 0;
                for (int i = 0; i < hAddressBean.getMsg().size(); i++) {
                    harvestAddressBean = new HarvestAddressBean.Builder()
                            .setAddress_id(hAddressBean.getMsg().get(i).getId())
                            .setAddress(hAddressBean.getMsg().get(i).getAddress())
                            .setMobile(hAddressBean.getMsg().get(i).getPhone())
                            .setConsignee(hAddressBean.getMsg().get(i).getContactname())
                            .setSsq(hAddressBean.getMsg().get(i).getCity())
                            .setDefaults(hAddressBean.getMsg().get(i).getDefaults())
                            .setDistance(hAddressBean.getMsg().get(i).getDistance())
                            .build();
                    // 距离为0的地址排在前面
                    if (hAddressBean.getMsg().get(i).getDistance() == 0) {
                        // Distance-0 entries are inserted at index sum, where sum counts the
                        // distance-0 entries already placed. At step i the list holds exactly i
                        // items, so the index is always between 0 and size. Example: with
                        // distances [5,0], the second entry goes in at 0.
                        harvestAddressBeanList.add(sum, harvestAddressBean);
                        sum++;
                    } else {
                        // Non-zero entries are appended, so they keep the server's order after all
                        // distance-0 entries.
                        harvestAddressBeanList.add(harvestAddressBean);
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void error(Response<Object> response) {
                // Error, failure and JSON-failure paths only log; the list keeps whatever it last
                // showed.
                Log.e("shoppingaddress", gson.toJson(response.body()));

            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect", String.valueOf(e.getMessage()));
            }
        });
    }

}

/*
 * Shows the user's orders as shop groups with their goods, filtered by a status chosen from six
 * tabs. The starting tab comes from the "index" int in the "bundle" extra. The start-up code and
 * the tab listener both write the status string into type. getOrder sends type with the uid from
 * SharedPreferencesUtils to get_mall_order. Its success callback clears shoppingTrolleyInfoList,
 * refills it and notifies allAdapter, and each callback dismisses the loading dialog that setBody
 * shows.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderAllAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsOBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderAllBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class OrderAllActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.layout)
    TabLayout layout;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * 缓冲所有订单集合
     */
    List<ShoppingTrolleyInfo> shoppingTrolleyInfoList = new ArrayList();
    /**
     * 所有数据
     */
    OrderAllAdapter allAdapter;
    /**
     * 店铺名字
     */
    String shopName;
    /**
     * 传入的下标
     */
    int index;
    /**
     * 请求的body
     */
    HashMap<String, String> body = new HashMap<>();
    /**
     * Status string sent as "status": "0" to "4" for the first five tabs and "6" for the last.
     * When the tabs are hidden it is the raw index, so index 9 sends "9".
     */
    String type;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        ButterKnife.bind(this);
        initView();
        //标志给onResume
        isFlash = true;
    }
    /**
     *   标志是否刷新标志
     */
    private Boolean isFlash =false ;
    @Override
    protected void onResume() {
        // isFlash is only ever set to true, in onCreate. So every onResume calls getOrder,
        // including the first one after onCreate, and the list reloads whenever the screen comes
        // back.
        if (isFlash)
            getOrder();
        super.onResume();
    }

    /**
     * layout tab标题数组
     */
    String[] layoutItem = {"待付款", "待发货", "待收货", "待评价", "售后", "已完成订单"};

    /**
     * Adds one tab per layoutItem entry in array order, so tab position i is the position the
     * listener switches on. It must run before getTabAt(index), which returns null for a position
     * that has not been added.
     */
    private void initData() {

        for (int i = 0; i < layoutItem.length; i++) {
            layout.addTab(layout.newTab().setText(layoutItem[i]));
        }

    }

    View view = null;

    private void initView() {
        ManageUtils.setVerticalManage(rv_order, 1);
        // getOrder later refills this same list instance and then calls notifyDataSetChanged on
        // this adapter.
        allAdapter = new OrderAllAdapter(shoppingTrolleyInfoList);
        rv_order.setAdapter(allAdapter);
        rv_order.addItemDecoration(new MyItemDecoration(DensityUtil.dip2px(this, 6), R.color.all_background));
        toolbar.setMainTitle("我的订单").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //进来时传入的下标
        index = getIntent().getBundleExtra("bundle").getInt("index");
        initData();
        // index must be a tab position from 0 to 5, or 9. Index 9 hides the tab strip and lists
        // orders under status "9". Any other value makes getTabAt return null.
        if (index != 9) {
            layout.getTabAt(index).select();
        } else {
            layout.setVisibility(View.GONE);
        }
        // type starts as the raw index, except index 5, which sends "6" like tapping the same tab.
        type = index == 5 ? "6" : index + "";
        // Called explicitly because the tab listener is only attached below, so the select() above
        // does not start a request.
        getOrder();
        // Each new selection rewrites type and reloads. Positions 0 to 4 send their own number and
        // position 5 sends "6". Tapping the tab that is already selected does nothing, because
        // onTabReselected is empty.
        layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        type = "0";
                        getOrder();
                        break;
                    case 1:
                        type = "1";
                        getOrder();
                        break;
                    case 2:
                        type = "2";
                        getOrder();
                        break;
                    case 3:
                        type = "3";
                        getOrder();
                        break;
                    case 4:
                        type = "4";
                        getOrder();
                        break;
                    case 5:
                        type = "6";
                        getOrder();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reuses the body field, and put overwrites both keys on each call. The map therefore only
     * ever holds uid and the current type. It also shows the loading dialog, which the getOrder
     * callbacks dismiss.
     */
    private HashMap<String, String> setBody() {
        DialogUtils.showDialog(this);
        int uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", uid + "");
        body.put("status", type);
        return body;
    }

    /**
     * 获取订单
     */
    private void getOrder() {
        // setBody runs here for the log and again for the request, so the logged body matches the
        // one sent.
        Log.e("body", gson.toJson(setBody()));
        APIUtil.getResult("get_mall_order", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_mall_order", gson.toJson(response.body()));
                DialogUtils.dismiss();
                // The list is cleared before parsing, so an empty msg leaves the adapter with no
                // rows once notifyDataSetChanged runs below.
                shoppingTrolleyInfoList.clear();
                // The loosely typed Object body is serialized back to JSON and read again as
                // OrderAllBean.
                OrderAllBean orderAllBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderAllBean>() {
                }.getType());
                if (orderAllBean.getMsg().size() != 0) {

                    rv_order.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderAllBean.getMsg().size(); i++) {
                        // One ShoppingTrolleyInfo is built per msg entry. Each entry's status must
                        // be an integer string, because it goes through Integer.parseInt. Cost is
                        // read from the top level of the response, so every shop gets the same
                        // value.
                        ShoppingTrolleyInfo bean = new ShoppingTrolleyInfo();
                        //店铺名字
                        bean.setShopName(orderAllBean.getMsg().get(i).getShopname());
                        //订单状态
                        bean.setStatus(Integer.parseInt(orderAllBean.getMsg().get(i).getStatus()));
                        //店铺id
                        bean.setShopID(orderAllBean.getMsg().get(i).getShopid());

                        bean.setOrderNumber(orderAllBean.getMsg().get(i).getOrder_number());
                        //是否满减
                        bean.setIs_fpd(orderAllBean.getMsg().get(i).getIs_fpd());
                        //减多少
                        bean.setCost(orderAllBean.getCost());
                        //店铺金额
                        bean.setDdPrice(orderAllBean.getMsg().get(i).getOrder_price() + "");
                        //订单id
                        bean.setOrderid(orderAllBean.getMsg().get(i).getId());
                        //是否支持配送
                        bean.setIs_distribution(orderAllBean.getMsg().get(i).getIs_distribution());

                        List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
                        // goods arrives as a JSON array held inside a string, so it is parsed a
                        // second time into GoodsOBean objects.
                        String goods = orderAllBean.getMsg().get(i).getGoods();
                        List<GoodsOBean> goodsOBeanList = gson.fromJson(goods, new TypeToken<List<GoodsOBean>>() {
                        }.getType());
                        for (int j = 0; j < goodsOBeanList.size(); j++) {
                            // number must parse as an int, and price and original_price as
                            // doubles, e.g. "2", "19.9" and "29.9". A non-numeric value throws
                            // NumberFormatException out of succeed.
                            ShoppingListInfo shoppingListInfo = new ShoppingListInfo.Builder()
                                    .setUrl(goodsOBeanList.get(j).getUrl())
                                    .setNumber(Integer.parseInt(goodsOBeanList.get(j).getNumber()))
                                    .setPrice(Double.parseDouble(goodsOBeanList.get(j).getPrice()))
                                    .setDelPrice(Double.parseDouble(goodsOBeanList.get(j).getOriginal_price()))
                                    .setId(goodsOBeanList.get(j).getGoodsid())
                                    .setName(goodsOBeanList.get(j).getGoodName())
                                    .setJtGuigeName1(goodsOBeanList.get(j).getGuigeName1())
                                    .setJtGuigeName2(goodsOBeanList.get(j).getGuigeName2()).build();
                            shoppingListInfoList.add(shoppingListInfo);

                        }

                        bean.setShoppingListInfoList(shoppingListInfoList);
                        //店铺货物集合
                        shoppingTrolleyInfoList.add(bean);


                    }


                } else {
                    // The list was already cleared, so hiding the RecyclerView and notifying
                    // leaves no stale rows behind.
                    rv_order.setVisibility(View.GONE);
                }

                allAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                // The failure paths only log and dismiss the dialog, so shoppingTrolleyInfoList
                // keeps the rows from the last success.
                Log.e("json", response.body().toString());
                DialogUtils.dismiss();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("json", String.valueOf(t.getMessage()));
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("json", String.valueOf(e.getMessage()));
                DialogUtils.dismiss();
            }
        });
    }
}

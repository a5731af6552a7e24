/*
 * Shows the signed-in user's orders in a list under five filter tabs, and fetches them from the
 * neworderLists endpoint each time a tab is selected. Selecting a tab clears the shared
 * orderInfoList and sets the type code from the tab position. If the user is logged in, it then
 * calls getResult, whose success callback rebuilds the list from the response and refreshes the
 * adapter. The adapter and the list view's empty view both read that one list, so ll_empty shows
 * whenever no rows are loaded. Tapping a row packs that order's fields into a Bundle and opens
 * OrderActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.OrderBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 订单Fragment
 */
public class OrderFragment extends BaseFrament{
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.layout)
    TabLayout layout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    Context context;
    View view = null;
    private OrderAdapter orderAdapter;
    /**
     * Backing list shared with OrderAdapter; it is only cleared and appended to, never reassigned,
     * so the adapter sees the current rows after notifyDataSetChanged.
     */
    private List<OrderInfo> orderInfoList = new ArrayList<>();
    /**
     * Request parameters kept across requests; setBody overwrites the uid and type keys each time
     * instead of building a new map.
     */
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    /**
     * Tab labels in display order; a tab's index here is also the type code sent to the server,
     * "0" to "4".
     */
    String[] layoutItem = {"全部", "待付款", "待收货", "待评价", "售后"};
    /**
     * Filter code for the next request, set in onTabSelected before getResult reads it through
     * setBody.
     */
    String type;
    String shopName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order, container, false);

        // The annotated view fields stay null until this binding runs, which is why initView is
        // called later, from onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        APIUtil.init(context);
        initView();
    }

    private void initData() {
        for (int i = 0; i < layoutItem.length; i++) {
            // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected for
            // position 0 and starts the first load.
            layout.addTab(layout.newTab().setText(layoutItem[i]));
        }
    }

    private void initView() {

        // The listener is registered before initData adds the tabs so that the automatic selection
        // of the first tab reaches it.
        layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The previous tab's rows are dropped at once so they do not show while the new
                // request runs; orderAdapter is still null on the first selection because it is
                // built after initData.
                orderInfoList.clear();
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                switch (tab.getPosition()) {
                    case 0:
                        type = "0"; //全部
                        break;
                    case 1:
                        type = "1"; //待付款
                        break;
                    case 2:
                        type = "2"; //待收货
                        break;
                    case 3:
                        type = "3"; //待评价
                        break;
                    case 4:
                        type = "4"; //售后
                        break;
                }
                // When not logged in no request is made, so the list stays empty and ll_empty is
                // shown.
                if (SharedPreferencesUtils.isLogin(context)) {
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
        initData();
        orderAdapter = new OrderAdapter(orderInfoList, context);
        lv_order.setAdapter(orderAdapter);
        // ListView shows ll_empty whenever the adapter reports zero rows, for example before a
        // response arrives or when msg is null.
        lv_order.setEmptyView(ll_empty);

        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shopName = orderInfoList.get(position).getName();
                Bundle bundle = new Bundle();
                bundle.putString("shopName",shopName);
                bundle.putString("orderid",orderInfoList.get(position).getOrderid());
                bundle.putString("shopid",orderInfoList.get(position).getShopid());
                // The price travels as a string, so 12.5 becomes "12.5"; pstype and my_order_type
                // are passed as ints.
                bundle.putString("money",""+orderInfoList.get(position).getPrice());
                bundle.putInt("pstype", orderInfoList.get(position).getPstype());
                bundle.putInt("my_order_type", orderInfoList.get(position).getMy_order_type());
                LogUtil.e("money"+orderInfoList.get(position).getPrice());
                startActivity(OrderActivity.class,bundle,context);
            }
        });
    }


    private HashMap<String, String> setBody() {
        // Shows the loading dialog as a side effect; each of getResult's four callbacks dismisses
        // it.
        DialogUtils.showDialog(context);
        int uid = SharedPreferencesUtils.getUid(context);
        body.put("uid", uid + "");
        body.put("type", type);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("neworderLists", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg", gson.toJson(response.body()));
                DialogUtils.dismiss();
                orderInfoList.clear();
                // The body arrives as a generic Object; serialising it back to JSON and parsing it
                // with Gson turns it into a typed OrderBean.
                OrderBean orderBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderBean>() {
                }.getType());
                // A null msg leaves the list empty, which brings up ll_empty after the refresh
                // below.
                if (orderBean.getMsg() != null) {
                    for (int i = 0; i < orderBean.getMsg().size(); i++) {
                        // Each msg entry becomes one OrderInfo; allcost arrives as a string and is
                        // parsed to a double, so "23.50" becomes 23.5.
                        OrderInfo orderInfo =
                                new OrderInfo.Builder().setOrderNo(orderBean.getMsg().get(i).getOrderNo())
                                        .setOrderStatus(orderBean.getMsg().get(i).getUp_right_words())
                                        .setImageUrl(orderBean.getMsg().get(i).getShoplogo())
                                        .setIs_again(orderBean.getMsg().get(i).isIs_again())
                                        .setIs_appraise(orderBean.getMsg().get(i).isIs_appraise())
                                        .setIs_confirm(orderBean.getMsg().get(i).isIs_confirm())
                                        .setIs_del(orderBean.getMsg().get(i).isIs_del())
                                        .setName(orderBean.getMsg().get(i).getShopname())
                                        .setPrice(Double.parseDouble(orderBean.getMsg().get(i).getAllcost()))
                                        .setProvider(orderBean.getMsg().get(i).getText())
                                        .setShopid(orderBean.getMsg().get(i).getShopid())
                                        .setTime(orderBean.getMsg().get(i).getAddtime())
                                        .setOrderid(orderBean.getMsg().get(i).getOrderid())
                                        .setMy_order_type(orderBean.getMsg().get(i).getMy_order_type())
                                        .setPstype(orderBean.getMsg().get(i).getPstype())
                                        .setDno(orderBean.getMsg().get(i).getDno())
                                        .setPaystatus(orderBean.getMsg().get(i).getPaystatus())
                                        .build();
                        orderInfoList.add(orderInfo);
                    }
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                // On an error response the list is still as onTabSelected cleared it, so this
                // refresh shows the empty view.
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }
        });
    }
}

/*
 * Shows a two-pane menu built from fixed sample data: a left list of four category names and a
 * right pinned-header list of four categories with five items each. onActivityCreated builds both
 * data sets before initView creates the adapters, so the lists are filled when their adapters are
 * attached. Nothing is loaded from the network, and the two panes show the same names only because
 * both loops count from 1 to 4.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderFoodRightAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderFoodRightInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderFoodRightTypeInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MyListView;
import com.beltevo.alzf.shoujilinquan.ui.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class OrderFoodFragment extends Fragment {
    @BindView(R.id.lv_merchandise_type)
    MyListView lv_merchandise_type;
    @BindView(R.id.lv_merchandise)
    PinnedHeaderListView lv_merchandise;
    private List<String> merchandiseTypeList = new ArrayList<>();
    private List<OrderFoodRightTypeInfo> orderFoodRightTypeInfoList;
    /**
     * Reassigned for every category in getData; after the loop it refers only to the last
     * category's items.
     */
    private List<OrderFoodRightInfo> orderFoodRightInfoList;
    Context context;
    ArrayAdapter arrayAdapter;
    OrderFoodRightAdapter orderFoodRightAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_food, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Data must exist before initView, which passes these lists straight to the adapters.
        getData();
        setMerchandiseTypeData();
        initView();
    }

    private List<OrderFoodRightTypeInfo> getData() {
        orderFoodRightTypeInfoList = new ArrayList<>();
        // i runs from 1 to 4, giving four categories, and each one gets a fresh item list.
        for (int i = 1; i < 5; i++) {
            OrderFoodRightTypeInfo orderFoodRightTypeInfo = new OrderFoodRightTypeInfo();
            orderFoodRightTypeInfo.setType("分类信息" + i);
            orderFoodRightInfoList = new ArrayList<>();
            // Five items per category; every field depends only on i, so the five are alike, e.g.
            // category 2 gives five items named with 2, price 5.05 + 2 = 7.05, monthly count 52
            // and orange-tree count 4.
            for (int j = 1; j < 6; j++) {
                OrderFoodRightInfo orderFoodRightInfo = new OrderFoodRightInfo.Builder()
                        .setImageUrl("111")
                        .setName("卤肉饭" + i)
                        .setHotMerchandise("热卖商品，先到先得")
                        .setMonthly(i + 50)
                        .setPrice(5.05 + i)
                        .setOrangeTree(i + 2)
                        .build();
                orderFoodRightInfoList.add(orderFoodRightInfo);
            }
            orderFoodRightTypeInfo.setOrderFoodRightInfoList(orderFoodRightInfoList);
            orderFoodRightTypeInfoList.add(orderFoodRightTypeInfo);
        }
        return orderFoodRightTypeInfoList;
    }


    private void initView() {
        orderFoodRightAdapter = new OrderFoodRightAdapter(context, orderFoodRightTypeInfoList);
        lv_merchandise.setAdapter(orderFoodRightAdapter);
        // Each category name is shown with the item_merchandise_type layout; ArrayAdapter expects
        // that layout's root to be a TextView when no text view id is given.
        arrayAdapter = new ArrayAdapter(context,R.layout.item_merchandise_type, merchandiseTypeList);
        lv_merchandise_type.setAdapter(arrayAdapter);

    }

    /**
     * Fills the list with the same 4 category names as getData, so both lists line up; any
     * earlier entries are cleared first.
     */
    private void setMerchandiseTypeData() {
        merchandiseTypeList.clear();
        for (int i = 1; i < 5; i++) {
            merchandiseTypeList.add("分类信息" + i);
        }
    }
}

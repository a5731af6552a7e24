/*
 * Shows the goods of one shop and reloads them from "shop_goods" whenever the request parameters
 * change. The shop id comes from the host ShangDianActivity in onAttach. The other parameters are
 * shared fields: actiontype is set by the four sort tabs, max by repeated clicks on the price tab,
 * and type by the activity's classification callback onItemListener. Each change calls getResult,
 * which builds the body from the current fields and replaces homeInfoList with the reply. The
 * price tab uses a custom view whose arrow icon and isSX flag track the sort order.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CowryBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Registers itself with ShangDianActivity in initView so that classification picks reach
 * onItemListener.
 */
public class CowryFragment extends Fragment implements View.OnClickListener, ShangDianActivity.OnGoodsClassifyListener {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_cowry)
    RecyclerView rv_cowry;
    List<HomeInfo> homeInfoList = new ArrayList<>();
    RVHomeAdapter adapter;
    /**
     * Tab labels by index; onTabSelected maps indices 0 to 3 to "synthesis", "sales", "news" and
     * "price", and index 3 gets the custom arrow view.
     */
    String[] tabItem = new String[]{"综合", "销量", "新品", "价格"};
    View newtab;
    /**
     * Arrow icon inside the price tab's custom view, assigned in tabIcon and updated by both the
     * tab listener and the view's click listener.
     */
    ImageView im;
    /**
     * true pairs with max "ASC" and the tab_price icon; false pairs with "DESC" and shanxuan1.
     */
    boolean isSX = true;
    Context context;
    String shopid;
    String actiontype = "synthesis";
    String max = "ASC";
    Gson gson = new Gson();
    /**
     * Classification filter sent with each request; it stays "0" until onItemListener replaces it.
     */
    String type = "0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cowry, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken here rather than in onCreateView; initView casts it to ShangDianActivity to
        // register the listener.
        context = getContext();
        initView();
    }

    private void initView() {
        // The tab listener is attached only after all four tabs are added, so tab setup sends no
        // request; the first request comes from getResult at the end of initView.
        setTabLayout();
        ManageUtils.setVerticalManage(rv_cowry, 2);
        adapter = new RVHomeAdapter(homeInfoList);
        rv_cowry.setAdapter(adapter);
        ((ShangDianActivity) context).setOnGoodsClassifyListener(this);
        getResult();
    }

    /**
     * Reads actiontype, shopid, max and type at call time, so callers update those fields before
     * calling getResult.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", actiontype);
        body.put("shopid", shopid);
        body.put("max", max);
        body.put("type", type);
        return body;
    }

    private void getResult() {

        LogUtil.e("sssssssss" + gson.toJson(setBody()));
        APIUtil.getResult("shop_goods", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("shop_goods", response.body().toString());

                // Cleared before parsing so each reply replaces the previous one; if msg is empty
                // the grid ends up empty.
                homeInfoList.clear();
                CowryBean cowryBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<CowryBean>() {
                }.getType());
                if (cowryBean.getMsg().size() != 0) {
                    for (int i = 0; i < cowryBean.getMsg().size(); i++) {
                        // Unlike the collection screens, no collected flag is set here.
                        HomeInfo homeInfo = new HomeInfo.Builder().setId(cowryBean.getMsg().get(i).getId())
                                .setName(cowryBean.getMsg().get(i).getName())
                                .setMoney(cowryBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(cowryBean.getMsg().get(i).getSales()))
                                .setUrl(cowryBean.getMsg().get(i).getImg1()).build();
                        homeInfoList.add(homeInfo);
                    }
                }
                // Called even when nothing was added, so a cleared list is redrawn as empty.
                adapter.notifyDataSetChanged();
            }

            // The failure callbacks only log, leaving the current list on screen.
            @Override
            public void error(Response<Object> response) {
                Log.e("shop_goods", response.body().toString());

            }

            @Override
            public void failure(Throwable t) {
                Log.e("shop_goods", String.valueOf(t.getMessage()));


            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("shop_goods", String.valueOf(e.getMessage()));

            }
        });
    }


    private void setTabLayout() {

        tab_layout.addTab(tab_layout.newTab().setText(tabItem[0]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[1]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[2]));
        // The price tab gets a custom view so it can show the ASC/DESC arrow.
        tab_layout.addTab(tab_layout.newTab().setCustomView(tabIcon(tabItem[3])));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the price tab resets its arrow, order flag and max.
                if (!tab_layout.getTabAt(3).isSelected()) {
                    im.setImageResource(R.drawable.tab_price);
                    isSX = true;
                    max = "ASC";
                }
                // Maps the selected tab index to the actiontype sent with the request; max keeps
                // its value, which is ASC unless the price tab is selected.
                if (tab_layout.getTabAt(0).isSelected()) {
                    actiontype = "synthesis";
                } else if (tab_layout.getTabAt(1).isSelected()) {
                    actiontype = "sales";
                } else if (tab_layout.getTabAt(2).isSelected()) {
                    actiontype = "news";
                } else if (tab_layout.getTabAt(3).isSelected()) {
                    actiontype = "price";
                }

                ((StaggeredGridLayoutManager) rv_cowry.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                getResult();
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
     * Builds the price tab's view and stores it in newtab and im, which both listeners use later;
     * it is called only once, for tab index 3.
     */
    private View tabIcon(String name) {
        newtab = LayoutInflater.from(getContext()).inflate(R.layout.tab_merchandise, null);
        TextView tv = (TextView) newtab.findViewById(R.id.tv_tab_text);
        im = (ImageView) newtab.findViewById(R.id.iv_tab_icon);
        im.setImageResource(R.drawable.tab_price);
        tv.setText(name);
        // The custom view handles its own clicks, so an unselected price tab is selected here by
        // hand, which sends the request through onTabSelected. Once selected, each click flips the
        // order: the first click selects with ASC, the second gives DESC, the third ASC again.
        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The custom view's selected state follows its tab, so this tells whether the
                // price tab is already active.
                if (newtab.isSelected()) {
                    if (isSX) {
                        im.setImageResource(R.drawable.shanxuan1);
                        isSX = false;
                        max = "DESC";
                    } else {
                        im.setImageResource(R.drawable.tab_price);
                        isSX = true;
                        max = "ASC";
                    }
                    ((StaggeredGridLayoutManager) rv_cowry.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                    // Reloads with the flipped max and the current actiontype, which is "price".
                    getResult();
                } else {
                    tab_layout.getTabAt(3).select();
                }

            }
        });
        return newtab;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ShangDianActivity; its shopid is read before onActivityCreated so the
        // first request already has it.
        shopid = ((ShangDianActivity) context).shopid;
    }

    /**
     * Replaces only the classification filter and reloads, keeping the current sort tab and price
     * order.
     */
    @Override
    public void onItemListener(String id) {
        type = id;
        getResult();
    }
}

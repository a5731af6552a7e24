/*
 * Shows a paged product list from the distribution_goods endpoint, with four sort tabs,
 * pull-to-refresh and load-more. Every request goes through getResults, which sends the current
 * actiontype, max, number and page built by setBody. The tab listener, the price tab's click
 * handler, refresh and load-more only change that shared state and then call getResults. The
 * isRefresh and isLoadMore flags tell the response callbacks whether to clear the list and which
 * indicator to end. finishOnFail undoes a load-more page step when a request fails, and parsed
 * results become HomeInfo items in homeInfoList, which the adapter displays.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MemberAreaActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Tab labels in display order; index 3 is the price tab, the only one built with a custom view
     * that holds a sort icon.
     */
    String [] tabItem ={"综合","销量","新品","价格"};
    /**
     * Icon inside the price tab's custom view, assigned in tabIcon; it shows the current price
     * order.
     */
    ImageView im;
    /**
     * True while the price order is ascending; kept in step with max and the icon image.
     */
    boolean isSX = true;
    View newtab;
    @BindView(R.id.rv_member_area)
    RecyclerView rv_member_area;
    RVHomeAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<HomeInfo> homeInfoList = new ArrayList<>();
    int type;

    /**
     * actiontype and max are the sort key and direction sent by setBody; they start as the first
     * tab with ascending order.
     */
    String actiontype = "synthesis" ;
    String max = "asc";
    /**
     * Zero-based page index; number is the page size sent with each request.
     */
    int page = 0;
    int number = 10;
    boolean isLoadMore;
    boolean isRefresh;
    /**
     * Total row count from the last non-empty response, used by load-more to decide whether
     * another page exists.
     */
    int allNumber;

    Gson gson = new Gson();
    /**
     * Built on the first tap of the right title and shown again on later taps.
     */
    private AlertDialog comfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_area);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("客户专区")
               .setLeftImage(R.drawable.back)
               .setRightTitleText("客户规则")
               .setRightTitleClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       if (comfirmDialog == null) {
                          comfirmDialog = new AlertDialog.Builder(MemberAreaActivity.this)
                                          .setTitle("客户规则")
                                          .setMessage("1.所有提现都会在3个工作日内到账。" +
                                                      "2.会员产品不能退款，请知晓！").setNegativeButton("关闭",null).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                               @Override
                                               public void onClick(DialogInterface dialog, int which) {
                                                   comfirmDialog.dismiss();
                                               }
                                           }).create();

                       }
                       comfirmDialog.show();

                   }
               })
        .setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        setTabLayout();
        ManageUtils.setVerticalManage(rv_member_area,2);
        // The adapter keeps a reference to homeInfoList, so later additions appear after a notify.
        adapter = new RVHomeAdapter(homeInfoList);
        rv_member_area.setAdapter(adapter);
        // First load runs with neither flag set: items are appended to the empty list and no
        // indicator is ended.
        getResults();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0; the flag makes the success callback clear the old
                // items before adding the new ones.
                isRefresh = true;
                page = 0;
                getResults();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // 25 rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1; a
                // load-more on the last page reports "no more".
                if ((page+1)*number < allNumber){
                    page++;
                    getResults();
                }else{
                    // No request is sent here, so the flag is cleared and the indicator ended
                    // directly instead of in a callback.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(MemberAreaActivity.this,"已经没有啦");
                }

            }
        });
    }

    private void setTabLayout() {
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[0]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[1]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[2]));
        // The custom view handles its own clicks in tabIcon, so selecting tab 3 from it is done
        // there.
        tab_layout.addTab(tab_layout.newTab().setCustomView(tabIcon(tabItem[3])));

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the price tab resets it to ascending, so coming back to it always starts
                // with asc and the tab_price icon.
                if (!tab_layout.getTabAt(3).isSelected()){
                    im.setImageResource(R.drawable.tab_price);
                    isSX = true;
                    max = "asc";
                }

                // Maps the selected tab index to the server sort key; any tab other than 0, 1 or 2
                // counts as price.
                if (tab_layout.getTabAt(0).isSelected()){
                    actiontype = "synthesis";
                }else if (tab_layout.getTabAt(1).isSelected()){
                    actiontype = "sales";
                }else if (tab_layout.getTabAt(2).isSelected()){
                    actiontype = "news";
                }else{
                    actiontype = "price";
                }
                // Any new sort restarts from the top at page 0 and replaces the list through the
                // refresh path.
                rv_member_area.scrollToPosition(0);
                page = 0;
                isRefresh = true;
                getResults();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View tabIcon(String s) {
        // newtab and im are kept in fields because the click handler below and the tab listener
        // both read them.
        newtab = LayoutInflater.from(this).inflate(R.layout.tab_merchandise,null);
        TextView tv = newtab.findViewById(R.id.tv_tab_text);
        im = newtab.findViewById(R.id.iv_tab_icon);
        im.setImageResource(R.drawable.tab_price);
        tv.setText(s);
        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected price tab flips the order, asc to desc with the
                // shanxuan1 icon or desc back to asc with tab_price, then reloads page 0. Tapping
                // it while another tab is selected only selects tab 3, and the reload comes from
                // onTabSelected.
                if (newtab.isSelected()){
                    if (isSX){
                        im.setImageResource(R.drawable.shanxuan1);
                        isSX = false;
                        max = "desc";
                    }else{
                        im.setImageResource(R.drawable.tab_price);
                        isSX = true;
                        max = "asc";
                    }
                    page = 0;
                    rv_member_area.scrollToPosition(0);
                    isRefresh = true;
                    getResults();
                }else{
                    tab_layout.getTabAt(3).select();
                }
            }

        });
        return newtab;
    }
    /**
     * Builds a fresh map from the current fields on every call; number and page go out as decimal
     * strings, for example page 2 as "2".
     */
    private HashMap<String,String> setBody() {
        HashMap<String,String> body = new HashMap<>();
        body.put("actiontype",actiontype);
        body.put("max",max);
        body.put("number",number + "");
        body.put("page",page+ "");
        return body;
    }
    /**
     * Rolls back the page step of a failed load-more so the next attempt asks for the same page;
     * for example, page 1 failing leaves page at 0. A failed refresh only ends its indicator and
     * keeps the old list.
     */
    private void finishOnFail() {
        if (isLoadMore){
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
    }
    private void getResults() {
        // setBody is called twice, for the log and for the request; both read the same fields, so
        // the logged body matches the sent one.
        Log.e("distribution_goods",gson.toJson(setBody()));
        APIUtil.getResult("distribution_goods", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("distribution_goods",gson.toJson(response.body()));
                // The loading indicators are ended here on success; error and failure end them
                // through finishOnFail.
                if (isLoadMore){
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh = false;
                    // Clearing only after the new response arrives keeps the old items on screen
                    // while the refresh is in progress.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The body arrives as a generic object, so it is serialized back to JSON and
                // parsed again as GoodsBean.
                GoodsBean goodsBean =
                        gson.fromJson(gson.toJson(response.body()), new TypeToken<GoodsBean>() {
                        }.getType());
                Log.e("vipsize",goodsBean.getMsg().size()+"");
                Log.e("vipsize",goodsBean.getNum()+"");
                // An empty page adds nothing and leaves allNumber unchanged; after a refresh that
                // returns nothing, the list stays cleared.
                if (goodsBean.getMsg().size() != 0){
                    // getNum and each item's getSales are parsed as integers, so a non-numeric
                    // value throws NumberFormatException inside this callback.
                    allNumber = Integer.parseInt(goodsBean.getNum());
                    for (int i = 0; i < goodsBean.getMsg().size(); i++) {
                        HomeInfo homeInfo = new HomeInfo.Builder()
                                .setId(goodsBean.getMsg().get(i).getId())
                                .setName(goodsBean.getMsg().get(i).getName())
                                .setMoney(goodsBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales()))
                                .setUrl(goodsBean.getMsg().get(i).getImg1())
                                .build();
                        homeInfoList.add(homeInfo);
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("distribution_goods",gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("distribution_goods",String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                // A response that cannot be parsed ends the indicators and rolls back the page
                // just like a failed request.
                finishOnFail();
            }
        });
    }
}

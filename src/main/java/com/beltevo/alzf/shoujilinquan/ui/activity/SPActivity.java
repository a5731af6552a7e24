/*
 * Shows a paged list of goods in rv_sp, fetched from one of three endpoints picked by the integer
 * "type" extra, with four sort tabs, pull-to-refresh and load-more. Every request takes its body
 * from the shared fields actiontype, max, id, page and number through setBody, which also shows
 * the progress dialog. Each callback dismisses that dialog, closes whichever animation isRefresh
 * or isLoadMore marks, and then appends parsed rows to homeInfoList or rolls back through
 * finishOnFail. Tab selection, price-tab clicks, refresh and load-more each set page and a flag
 * before calling getResults, because the callbacks read them when the response arrives.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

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
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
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

public class SPActivity extends BaseActvity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_sp)
    RecyclerView rv_sp;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_emtity)
    TextView tv_emtity;
    /**
     * These hold the price tab's custom view and its arrow icon. tabIcon sets them, and the tab
     * listener and click handler read them later.
     */
    View newtab;
    ImageView im;
    String title;
    String id;
    /**
     * Selects the endpoint in getResults: 1 is get_classification_goods, 2 is bd_good_type and 3
     * is home_module_goods. Any other value sends no request at all.
     */
    int type;

    /**
     * The order matters: onTabSelected maps tabs 0 to 3 onto actiontype, and index 3 is the price
     * tab with the custom view.
     */
    String[] tabItem={"综合","销量","新品","价格"};
    /**
     * True while the price sort is ascending, so the next click on the selected price tab switches
     * to "desc".
     */
    boolean isSX=true;
    List<HomeInfo> homeInfoList=new ArrayList<>();
    RVHomeAdapter adapter;
    /**
     * Both values go into every request body; the defaults match tab 0 and ascending order.
     */
    String actiontype="synthesis",max="asc";

    /**
     * Set before a request and cleared when the request ends, so the response knows whether to close the
     * refresh or load-more animation. A refresh also clears the list first.
     */
    boolean isRefresh,isLoadMore;
    /**
     * page is zero-based and number is the page size. allNumber is the total taken from the last
     * non-empty response, and load-more compares against it.
     */
    int page=0,number=10,allNumber;
    Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);
        ButterKnife.bind(this);
        // Starts hidden. A response with items hides it again.
        tv_emtity.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        id = IntentUtils.getString(this,"id");
        title = IntentUtils.getString(this,"title");
        type = IntentUtils.getInt(this,"type");

        toolbar.setMainTitle(title).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // The tabs are added before their listener is registered, so the automatic selection of
        // the first tab sends no request. The first load is the getResults call below.
        setTabLayout();

        ManageUtils.setVerticalManage(rv_sp,2);

        // The adapter is given homeInfoList itself, so the callbacks change that list in place and
        // call notifyDataSetChanged instead of replacing it.
        adapter=new RVHomeAdapter(homeInfoList);

        rv_sp.setAdapter(adapter);

        // The first load runs with neither flag set, so its response only appends rows and closes
        // no animation.
        getResults();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With page reset to 0 and isRefresh set, the response clears the list before
                // adding page 0.
                isRefresh=true;
                page=0;
                getResults();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore=true;
                // More pages load while fewer than allNumber rows are loaded. For example, 25
                // rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1. If allNumber
                // is still 0, no further pages are requested.
                if ((page+1)*number<allNumber){
                    page=page+1;
                    getResults();
                }else {
                    // No request is sent on this branch, so the flag is cleared and the animation
                    // closed here, since no callback will do it.
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(SPActivity.this,"不要再滑啦，我也是有底线的");
                }
            }
        });
        Log.e("title1111",""+title);
    }

    /**
     * Dispatches on type to the matching request; all three share setBody and the same response
     * handling.
     */
    private void getResults() {
        if (type==1){
            getResult();
        }else if (type==2){
            getTypeResult();
        }else if (type==3){
            getHomeResult();
        }
    }

    /**
     * Rolls back the state of a request that did not succeed. A failed load-more undoes its page
     * increment, so the next load-more asks for the same page again; for example, a failed page 2
     * returns page to 1. The list is cleared only on success, so a failed refresh leaves the old
     * rows in place.
     */
    private void finishOnFail() {
        if (isLoadMore){
            isLoadMore=false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            isRefresh=false;
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Showing the dialog is a side effect of building the body, so each call must be matched by
     * one dismiss in a callback. For example, type 2 on the sales tab at page 1 sends
     * actiontype=sales, max=asc, typeid=id, page=1 and number=10, with the numbers sent as
     * strings.
     */
    private HashMap<String,String> setBody() {
        DialogUtils.showDialog(this);
        HashMap<String,String> body=new HashMap<>();
        body.put("actiontype",actiontype);
        body.put("max",max);
        // Type 1 and type 3 send the extra as "id", type 2 sends it as "typeid", and any other
        // type adds neither key.
        if (type==1||type==3){
            body.put("id",id);
        }else if (type==2){
            body.put("typeid",id);
        }
        body.put("page",""+page);
        body.put("number",""+number);
        Log.e("bodyyears",""+body.toString());
        return body;
    }

    /**
     * Type 1 request. The three success handlers differ only in the endpoint name and the log
     * tags.
     */
    private void getResult() {
        APIUtil.getResult("get_classification_goods", setBody(),new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_classifi",gson.toJson(response.body()));
                DialogUtils.dismiss();
                if (isLoadMore){
                    isLoadMore=false;
                    // Closes the animation after a delay of 1000 ms rather than at once.
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh=false;
                    // The clear happens only here, after a successful response, so the rows stay
                    // on screen until the new page arrives.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }

                // The body arrives as an untyped Object, so it is written back to JSON and parsed
                // again into GoodsBean.
                GoodsBean goodsBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<GoodsBean>(){}.getType());

                // An empty page adds nothing and leaves allNumber unchanged. After a refresh the
                // list is then empty and the empty text shows.
                if (goodsBean.getMsg().size()!=0){
                    // num and each item's sales arrive as strings and are parsed here; a
                    // non-numeric value throws NumberFormatException out of this callback.
                    allNumber=Integer.parseInt(goodsBean.getNum());
                    for (int i=0;i<goodsBean.getMsg().size();i++){
                        // Copies each item's id, name, cost, sales count and first image URL into
                        // a HomeInfo for the adapter.
                        HomeInfo homeInfo=new HomeInfo.Builder()
                                .setId(goodsBean.getMsg().get(i).getId())
                                .setName(goodsBean.getMsg().get(i).getName())
                                .setMoney(goodsBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales()))
                                .setUrl(goodsBean.getMsg().get(i).getImg1()).build();
                        homeInfoList.add(homeInfo);
                    }

                    tv_emtity.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                    tv_emtity.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void error(Response<Object> response) {
                // The error, failure and jsonFail handlers all do the same: dismiss the dialog,
                // roll back the flags, show the empty text and log.
                DialogUtils.dismiss();
                finishOnFail();
                // The empty text is shown even when earlier pages are still listed.
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(e.getMessage()));
            }
        });
    }
    /**
     * Type 3 request, sent to home_module_goods with the extra sent as "id"; the responses are
     * handled in the same way as in getResult.
     */
    private void getHomeResult() {
        APIUtil.getResult("home_module_goods", setBody(),new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("home_module_goods",gson.toJson(response.body()));
                if (isLoadMore){
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh=false;
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }

                GoodsBean goodsBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<GoodsBean>(){}.getType());
                if (goodsBean.getMsg().size()!=0){
                    allNumber=Integer.parseInt(goodsBean.getNum());
                    for (int i=0;i<goodsBean.getMsg().size();i++){
                        HomeInfo homeInfo=new HomeInfo.Builder()
                                .setId(goodsBean.getMsg().get(i).getId())
                                .setName(goodsBean.getMsg().get(i).getName())
                                .setMoney(goodsBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales()))
                                .setUrl(goodsBean.getMsg().get(i).getImg1()).build();
                        homeInfoList.add(homeInfo);
                    }
                    tv_emtity.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                    tv_emtity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(e.getMessage()));
            }
        });
    }
    /**
     * Type 2 request. The body is built once, logged and then sent to bd_good_type.
     */
    private void getTypeResult() {
        // setBody is called once here, so showDialog runs once and one dismiss follows.
        HashMap<String,String> body=setBody();
        Log.e("bd_good_type",gson.toJson(body));
        APIUtil.getResult("bd_good_type", body,new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_classifi",gson.toJson(response.body()));
                DialogUtils.dismiss();

                if (isLoadMore){
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh=false;
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }

                GoodsBean goodsBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<GoodsBean>(){}.getType());
                if (goodsBean.getMsg().size()!=0){
                    allNumber=Integer.parseInt(goodsBean.getNum());
                    for (int i=0;i<goodsBean.getMsg().size();i++){
                        HomeInfo homeInfo=new HomeInfo.Builder()
                                .setId(goodsBean.getMsg().get(i).getId())
                                .setName(goodsBean.getMsg().get(i).getName())
                                .setMoney(goodsBean.getMsg().get(i).getCost())
                                .setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales()))
                                .setUrl(goodsBean.getMsg().get(i).getImg1()).build();
                        homeInfoList.add(homeInfo);
                    }
                    tv_emtity.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                    tv_emtity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emtity.setVisibility(View.VISIBLE);
                Log.e("goods",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Tab 3 gets its view from tabIcon, which also sets im. The listener below calls im before it
     * checks anything, so tabIcon must run first.
     */
    private void setTabLayout() {
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[0]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[1]));
        tab_layout.addTab(tab_layout.newTab().setText(tabItem[2]));
        tab_layout.addTab(tab_layout.newTab().setCustomView(tabIcon(tabItem[3])));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the price tab resets its arrow icon, isSX and max.
                if (!tab_layout.getTabAt(3).isSelected()){
                    im.setImageResource(R.drawable.tab_price);
                    isSX=true;
                    max="asc";
                }

                // Tabs 0 to 2 map onto synthesis, sales and news; anything else means the price
                // tab.
                if (tab_layout.getTabAt(0).isSelected()){
                    actiontype="synthesis";
                }else if (tab_layout.getTabAt(1).isSelected()){
                    actiontype="sales";
                } else if (tab_layout.getTabAt(2).isSelected()){
                    actiontype="news";
                }else {
                    actiontype="price";
                }

                // Any tab change starts over from page 0 at the top, and isRefresh makes the
                // response replace the list.
                rv_sp.scrollToPosition(0);
                page=0;
                isRefresh=true;
                getResults();
            }

            // Reselecting does nothing here; a second click on the price tab is handled by the
            // click listener in tabIcon.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the price tab view from tab_merchandise, showing the name and starting with the
     * tab_price icon.
     */
    private View tabIcon(String name){
        // The view is inflated with a null parent, and newtab keeps the last view built so the
        // click handler can read its selected state.
        newtab= LayoutInflater.from(this).inflate(R.layout.tab_merchandise,null);
        TextView tv= (TextView) newtab.findViewById(R.id.tv_tab_text);
        im= (ImageView) newtab.findViewById(R.id.iv_tab_icon);
        im.setImageResource(R.drawable.tab_price);
        tv.setText(name);
        // A click on the selected price tab reverses the order and reloads; a click on an
        // unselected one only selects tab 3, which runs onTabSelected. For example, the first
        // click selects the tab with "asc", the second switches to "desc" with the shanxuan1 icon,
        // and the third returns to "asc".
        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (newtab.isSelected()){
                    if (isSX){
                        im.setImageResource(R.drawable.shanxuan1);
                        isSX=false;
                        max="desc";
                    }else {
                        im.setImageResource(R.drawable.tab_price);
                        isSX=true;
                        max="asc";
                    }
                    page=0;
                    rv_sp.scrollToPosition(0);
                    isRefresh=true;
                    getResults();
                }else {
                    tab_layout.getTabAt(3).select();
                }
            }
        });
        return newtab;
    }
}

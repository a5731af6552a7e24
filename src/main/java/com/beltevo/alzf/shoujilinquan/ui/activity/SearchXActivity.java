/*
 * Runs a search screen that starts on a panel of past queries, stored per user id through DBHelper
 * and shown as tappable tags, and switches to a results panel once a non-empty query is submitted.
 * Submitting from the keyboard, the search button or a tag goes through addHistory, which saves
 * the query, picks the list layout from the top tab, clears both result lists and calls
 * getResults. getResults sends a mall_search request built by setBody or, inside a shop, a
 * shop_search request built by setShopBody. The callbacks parse the reply into HomeInfo rows for
 * RVHomeAdapter or SecondInfo rows for SecondAdapter. Paging state is shared in page, number and
 * allNumber, while isRefresh and isLoadMore tell the callbacks which SmartRefreshLayout animation
 * to stop and let finishOnFail roll back a failed page.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVHomeAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.SecondAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HomeInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.RecruitBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SearchGoodsBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SearchShopBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TCBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.WMBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.SearchHistoryBean;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * All query, filter and paging state lives in instance fields that setBody and setShopBody read at
 * request time, so a field change only takes effect on the next getResults call.
 */
public class SearchXActivity extends BaseActvity implements View.OnClickListener {


    /**
     * Holds one TextView per entry of historyList, built by tagAdapter.
     */
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tag_flow_layout;
    /**
     * Top tab row; tab 0 sets type to "2" and makes isDP pick the one-column SecondAdapter list,
     * any other tab sets type "1" and the two-column goods grid.
     */
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Sort tabs built in setTabLayout; they drive actiontype and, through the price tab's custom
     * view, sort.
     */
    @BindView(R.id.tab_layout_h)
    TabLayout tab_layout_h;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_search_history)
    RecyclerView rv_search_history;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * History panel, hidden by addHistory when results are shown.
     */
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Results panel with the sort tabs; hidden in initView and shown by addHistory.
     */
    @BindView(R.id.ll_search_h)
    LinearLayout ll_search_h;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    /**
     * Rows read from DBHelper for the current uid; only used to fill historyList.
     */
    List<SearchHistoryBean> historys = new ArrayList<>();
    TagAdapter tagAdapter;
    /**
     * Tag texts in reverse of the order of historys, so for stored a, b, c the tags read c, b, a.
     */
    List<String> historyList = new ArrayList<>();
    /**
     * Labels for the three sort tabs; index 2 gets the custom view with the price icon.
     */
    String[] tabItem = {"综合", "销量", "价格"};
    /**
     * Custom view of the price tab, set by tabIcon and read by its own click listener to test
     * selection.
     */
    View newtab;
    /**
     * Price arrow icon, set in tabIcon before the sort-tab listener that resets it is added.
     */
    ImageView im;
    //刷新判断
    boolean isRefresh;
    //加载判断
    boolean isLoadMore;
    /**
     * Grid adapter over spList; created in initView and replaced by setSP, so it is not null once
     * initView has reached that point.
     */
    RVHomeAdapter spAdapter;
    /**
     * List adapter over sdList; null until setSD first runs, which is why notifySD and clearData
     * check it.
     */
    SecondAdapter sdAdapter;
    List<HomeInfo> spList = new ArrayList<>();
    List<SecondInfo> sdList = new ArrayList<>();

    /**
     * Placeholder text passed in the intent and shown in et_search.
     */
    String hint;
    //判断是不是在店铺内
    boolean isShop;
    //判断是否从首页过来
    boolean isHome;
    //升序降序
    boolean isSX = true;

    /**
     * Category from the intent, left at "0" when arriving from home or from a shop; it selects the
     * reply bean and the SecondAdapter mode, and is sent only when isHome is false.
     */
    String type_id = "0";

    /**
     * Result kind sent to mall_search: "2" and "1" follow the top tab, "3" is set for type_id "6"
     * or "7"; it also decides how succeed parses the reply.
     */
    String type = "2";

    /**
     * Sort field from tab_layout_h: "all", "sales" or "price".
     */
    String actiontype = "all";

    /**
     * Price direction, "asc" or "desc", toggled by repeated clicks on the selected price tab and
     * reset to "asc" when another sort tab is chosen.
     */
    String sort = "asc";

    /**
     * Shop whose goods shop_search looks in; read only when isShop is true.
     */
    String shopid;

    /**
     * Sub-category from the intent for type_id "6" or "7"; only "70" and "72" are sent, and they
     * switch parsing to RecruitBean.
     */
    String typeid = "0";

    /**
     * Zero-based page index; reset to 0 by refresh and clearData, raised by load-more and lowered
     * again by finishOnFail.
     */
    int page = 0;

    /**
     * Page size sent with every request.
     */
    int number = 10;

    /**
     * Total row count from the reply's num field, compared in onLoadMore; a type "1" or "2" reply
     * with an empty msg list leaves the previous value in place.
     */
    int allNumber;
    /**
     * Query last submitted through addHistory; unset until then, so the startup request in
     * initView goes out before any query is set.
     */
    String search_name;
    /**
     * Used both to log bodies and to convert the untyped reply: the body is serialised back to
     * JSON and parsed into the bean for the current branch.
     */
    Gson gson = new Gson();

    /**
     * ButterKnife.bind must run after setContentView and before initView, since initView uses
     * every bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_x);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the intent flags, loads history, wires the search box, tags, both tab rows and the
     * refresh listeners, then issues a first request.
     */
    private void initView() {

        isShop = IntentUtils.getBoolean(this, "isShop");

        isHome = IntentUtils.getBoolean(this, "isHome");

        hint = IntentUtils.getString(this, "hint");

        // Inside a shop the top tab is forced to index 1 and hidden; this happens before the tab
        // listener is attached, so type keeps "2", but shop_search does not send type and isDP
        // will pick the goods grid.
        if (isShop) {
            tab_layout.getTabAt(1).select();
            tab_layout.setVisibility(View.GONE);
            shopid = IntentUtils.getString(this, "shopid");
        } else if (!isHome) {

            // Only outside a shop and not from home is a category read; otherwise type_id keeps
            // "0".
            type_id = IntentUtils.getString(this, "type_id");

            // Categories 6 and 7 switch to type "3" results, which succeed parses into SecondInfo
            // rows, and hide the top tab so the kind cannot be changed.
            if (type_id.equals("6") || type_id.equals("7")) {

                type = "3";

                typeid = IntentUtils.getString(this, "typeid");

                tab_layout.setVisibility(View.GONE);
            } else if (type_id.equals("2") || type_id.equals("475")) {
                // Categories 2 and 475 also hide the top tab but keep type "2", which succeed
                // parses as WMBean.
                tab_layout.setVisibility(View.GONE);
            }

        }

        // History is kept per user, keyed by the uid as a string.
        historys = DBHelper.findAllSearchHistory(SharedPreferencesUtils.getUid(this) + "");

        setHistoryList();

        // Results panel starts hidden; addHistory reveals it.
        ll_search_h.setVisibility(View.GONE);

        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        et_search.setHint(hint);

        // The keyboard's search action hides the soft keyboard and submits; returning true
        // consumes it, and other actions fall through to default handling.
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                addHistory();
                return true;
            }
            return false;
        });

        // Each tag re-submits its text: it is copied into et_search first because addHistory reads
        // the query from there.
        tagAdapter = new TagAdapter(historyList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, Object o) {

                TextView tv = (TextView) LayoutInflater.from(SearchXActivity.this).inflate(R.layout.item_text_search, tag_flow_layout, false);

                tv.setText(historyList.get(i));

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_search.setText(tv.getText().toString());
                        addHistory();
                    }
                });

                return tv;
            }
        };

        tag_flow_layout.setAdapter(tagAdapter);

        // Sort tabs are built before the first request so im exists when their listener fires.
        setTabLayout();

        // Only updates type; the new kind is used on the next submit, refresh or sort change, and
        // isDP reads the tab again at submit time to choose the list.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab_layout.getTabAt(0).isSelected()) {
                    type = "2";
                } else {
                    type = "1";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // First request runs before anything is typed, using the intent's category and the default
        // sort.
        getResults();


        // Starts with the two-column goods grid; isDP swaps it at submit time.
        ManageUtils.setVerticalManage(rv_search, 2);

        spAdapter = new RVHomeAdapter(spList);

        rv_search.setAdapter(spAdapter);


        //        下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Flag tells succeed or finishOnFail to stop the refresh animation.
                isRefresh = true;

                page = 0;

                clearData();

                getResults();

            }
        });

        // 加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // 35 rows at 10 per page give pages 0 to 3, so a fourth load-more shows the end
                // toast; 30 rows give pages 0 to 2. With allNumber 10 or below no further page is
                // ever requested.
                if ((page + 1) * number < allNumber) {

                    // Flag lets succeed stop the load-more animation and lets finishOnFail undo
                    // the page increment.
                    isLoadMore = true;

                    page++;

                    getResults();
                } else {

                    isLoadMore = false;

                    // Nothing is left to load and no request will follow, so the animation is
                    // stopped here.
                    smartRefreshLayout.finishLoadMore();

                    ToastUtil.makeText(SearchXActivity.this, "已经到底了！");
                }


            }
        });

    }

    /**
     * Also resets page to 0, so any caller starting a new query or sort gets the first page.
     */
    private void clearData() {
        // Type "2" results may land in either list, so both are cleared; other types clear both
        // as well, since type "3" fills sdList.
        page = 0;
        if (type.equals("2")) {
            sdList.clear();

            spList.clear();
        } else {

            spList.clear();

            sdList.clear();

        }

        // sdAdapter may still be null before any shop list has been shown.
        if (spAdapter != null) spAdapter.notifyDataSetChanged();

        if (sdAdapter != null) sdAdapter.notifyDataSetChanged();
    }

    /**
     * Submits the current text: stores it, swaps panels, chooses the list for the top tab, then
     * clears and fetches page 0. Empty text only shows a toast and changes nothing.
     */
    private void addHistory() {
        if (et_search.getText().toString().length() != 0) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();

            searchHistoryBean.setText(et_search.getText().toString());

            DBHelper.addSearchHistory(SharedPreferencesUtils.getUid(this) + "", searchHistoryBean);

            ll_search.setVisibility(View.GONE);

            ll_search_h.setVisibility(View.VISIBLE);

            // The return value is unused; the call matters for replacing the adapter and, on tab
            // 0, hiding the sort tabs.
            isDP();

            // search_name must be set before getResults, since setBody and setShopBody read it.
            search_name = et_search.getText().toString();

            clearData();

            getResults();
        } else {

            ToastUtil.showText(this, "搜索条件不能为空");
        }
    }

    /**
     * Returns true when tab 0 is selected, after switching to the one-column SecondAdapter list
     * and hiding the sort tabs; otherwise installs a fresh goods grid and returns false.
     */
    private boolean isDP() {
        boolean isDP = false;
        if (tab_layout.getTabAt(0).isSelected()) {
            tab_layout_h.setVisibility(View.GONE);
            setSD();
            isDP = true;
        } else {
            setSP();
        }
        return isDP;
    }


    /**
     * Routes by isShop alone: shop_search inside a shop, mall_search otherwise.
     */
    private void getResults() {
        if (isShop) {
            getShopResult();
        } else {
            getResult();
        }
    }

    //    店铺
    private void setSD() {
        // Switches to one column and builds a new SecondAdapter over sdList, so rows already in
        // the list stay; the mode comes from type_id: "6" gives 2, "2" and "475" give 4, anything
        // else, such as "0" from home, gives 8.
        ManageUtils.setVerticalManage(rv_search, 1);

        if (type_id.equals("6")) {
            sdAdapter = new SecondAdapter(sdList, 2);
        } else if (type_id.equals("475")) {
            sdAdapter = new SecondAdapter(sdList, 4);
        } else if (type_id.equals("2")) {
            sdAdapter = new SecondAdapter(sdList, 4);
        } else {
            sdAdapter = new SecondAdapter(sdList, 8);
        }

        rv_search.setAdapter(sdAdapter);
    }

    /**
     * Builds the adapter on the first reply that needs it; later replies only refresh the existing
     * one.
     */
    private void notifySD() {
        if (sdAdapter == null) {
            setSD();
        } else {
            sdAdapter.notifyDataSetChanged();
        }
    }

    //    商品
    private void setSP() {
        // Two-column grid with a new RVHomeAdapter over spList; the previous adapter is dropped.
        ManageUtils.setVerticalManage(rv_search, 2);

        spAdapter = new RVHomeAdapter(spList);

        rv_search.setAdapter(spAdapter);
    }

    /**
     * Walks historys from the end, so index i reads element size - i - 1; with three rows, i = 0
     * reads index 2.
     */
    private void setHistoryList() {
        for (int i = 0; i < historys.size(); i++) {
            historyList.add(historys.get(historys.size() - i - 1).getText());
        }
    }


    /**
     * Adds the tabs in a fixed order that the listener relies on: index 0 all, 1 sales, 2 price.
     */
    private void setTabLayout() {
        tab_layout_h.addTab(tab_layout_h.newTab().setText(tabItem[0]));

        tab_layout_h.addTab(tab_layout_h.newTab().setText(tabItem[1]));

        tab_layout_h.addTab(tab_layout_h.newTab().setCustomView(tabIcon(tabItem[2])));

        tab_layout_h.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the price tab resets the icon, direction and sort, so returning to it
                // always starts ascending.
                if (!tab_layout_h.getTabAt(2).isSelected()) {

                    im.setImageResource(R.drawable.tab_price);

                    isSX = true;

                    sort = "asc";

                }

                // Tab index maps to actiontype; any tab other than 0 or 1 is the price tab.
                if (tab_layout_h.getTabAt(0).isSelected()) {
                    actiontype = "all";
                } else if (tab_layout_h.getTabAt(1).isSelected()) {
                    actiontype = "sales";
                } else {
                    actiontype = "price";
                }

                // Every sort change restarts at page 0 with empty lists.
                clearData();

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

    /**
     * Inflates the price tab's custom view and keeps its icon in im; the click listener on this
     * view handles both first selection and direction toggling.
     */
    @SuppressLint("InflateParams")
    private View tabIcon(String name) {

        // Inflated without a parent because the tab attaches the view itself through
        // setCustomView, hence the InflateParams suppression.
        newtab = LayoutInflater.from(this).inflate(R.layout.tab_merchandise, null);
        TextView tv = (TextView) newtab.findViewById(R.id.tv_tab_text);

        im = (ImageView) newtab.findViewById(R.id.iv_tab_icon);

        im.setImageResource(R.drawable.tab_price);

        tv.setText(name);

        newtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already selected price tab flips direction: "asc" becomes "desc"
                // with the shanxuan1 icon, and the next click returns to "asc" with the tab_price
                // icon.
                if (newtab.isSelected()) {
                    if (isSX) {
                        im.setImageResource(R.drawable.shanxuan1);

                        isSX = false;

                        sort = "desc";

                    } else {
                        im.setImageResource(R.drawable.tab_price);

                        isSX = true;

                        sort = "asc";
                    }
                } else {

                    // A first click only selects the tab; its listener sets actiontype to "price"
                    // and fetches, so returning here avoids a second request.
                    tab_layout_h.getTabAt(2).select();

                    return;

                }

                // Clears lists and page, scrolls the grid back to the top and refetches; the cast
                // assumes ManageUtils.setVerticalManage installed a StaggeredGridLayoutManager,
                // otherwise it throws ClassCastException.
                clearData();

                ((StaggeredGridLayoutManager) rv_search.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                getResults();

            }
        });
        return newtab;
    }

    /**
     * Shared by the back icon and the search button; the back icon closes the screen, the button
     * submits like the keyboard action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();

                break;
            case R.id.tv_search:

                addHistory();

                break;

        }
    }


    /**
     * Builds the mall_search form from the current fields; type_id is left out when coming from
     * home and typeid is added only for 70 or 72. Example: from home, goods tab, sales sort, first
     * page gives uid, search_name, type 1, actiontype sales, sort asc, page 0, number 10.
     */
    private HashMap<String, String> setBody() {

        HashMap<String, String> map = new HashMap<>();

        map.put("uid", "" + SharedPreferencesUtils.getUid(this));

        map.put("search_name", search_name);

        if (!isHome) {
            map.put("type_id", type_id);
        }

        if (typeid.equals("70") || typeid.equals("72")) {
            map.put("typeid", typeid);
        }

        map.put("type", type);

        map.put("actiontype", actiontype);

        map.put("sort", sort);

        map.put("page", "" + page);

        map.put("number", "" + number);

        return map;
    }

    private void getResult() {

        // setBody runs twice, once for the log and once for the request; both maps hold the same
        // values since no field changes in between.
        Log.e("gson", gson.toJson(setBody()));

        // The callbacks read type, type_id and typeid as they are when they run.
        APIUtil.getResult("mall_search", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                // Both in-progress flags are cleared and their animations stopped, with a 1000 ms
                // delay argument, before the reply is parsed.
                if (isRefresh) {

                    isRefresh = false;

                    smartRefreshLayout.finishRefresh(1000);
                }

                if (isLoadMore) {

                    isLoadMore = false;

                    smartRefreshLayout.finishLoadMore(1000);

                }

                Log.e("mall_search", gson.toJson(response.body()));

                // Parsing follows type, then category: type 2 yields shop rows in sdList, type 1
                // goods rows in spList, type 3 listing rows in sdList.
                if (type.equals("2")) {
                    // Categories 2 and 475 share the WMBean shape; an is_open other than "1" marks
                    // the shop as resting.
                    if (type_id.equals("2")) {
                        WMBean wmBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<WMBean>() {
                        }.getType());
                        Log.e("wmBean", wmBean.getMsg().size() + "");
                        if (wmBean.getMsg().size() != 0) {

                            // num must be a decimal integer string for parseInt; it becomes the
                            // total used by onLoadMore.
                            allNumber = Integer.parseInt(wmBean.getNum());
                            for (int i = 0; i < wmBean.getMsg().size(); i++) {
                                SecondInfo sinfo = new SecondInfo.Builder().setId(
                                        wmBean.getMsg().get(i).getId())
                                        .setName(wmBean.getMsg().get(i).getShopname())
                                        .setUrl(wmBean.getMsg().get(i).getShoplogo())
                                        .setPf(wmBean.getMsg().get(i).getScore())
                                        .setJuli(wmBean.getMsg().get(i).getMi())
                                        .setYueXiao(wmBean.getMsg().get(i).getOrdercount())
                                        .setQiSong(wmBean.getMsg().get(i).getLimitcost())
                                        .setPeiSong(wmBean.getMsg().get(i).getDistribution_money())
                                        .setRest(!wmBean.getMsg().get(i).getIs_open().equals("1")).build();
                                sdList.add(sinfo);
                            }

                            // A new SecondAdapter is installed on each non-empty reply, so the
                            // list shows sdList with all appended pages.
                            setSD();

                        }

                        spAdapter.notifyDataSetChanged();
                    } else if (type_id.equals("475")) {
                        WMBean wmBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<WMBean>() {
                        }.getType());
                        Log.e("wmBean", wmBean.getMsg().size() + "");
                        if (wmBean.getMsg().size() != 0) {

                            allNumber = Integer.parseInt(wmBean.getNum());
                            for (int i = 0; i < wmBean.getMsg().size(); i++) {
                                SecondInfo sinfo = new SecondInfo.Builder().setId(
                                        wmBean.getMsg().get(i).getId())
                                        .setName(wmBean.getMsg().get(i).getShopname())
                                        .setUrl(wmBean.getMsg().get(i).getShoplogo())
                                        .setPf(wmBean.getMsg().get(i).getScore())
                                        .setJuli(wmBean.getMsg().get(i).getMi())
                                        .setYueXiao(wmBean.getMsg().get(i).getOrdercount())
                                        .setQiSong(wmBean.getMsg().get(i).getLimitcost())
                                        .setPeiSong(wmBean.getMsg().get(i).getDistribution_money())
                                        .setRest(!wmBean.getMsg().get(i).getIs_open().equals("1")).build();
                                sdList.add(sinfo);
                            }

                            setSD();

                        }

                        spAdapter.notifyDataSetChanged();
                    } else {
                        // Any other category parses as SearchShopBean, taking img1 as the picture
                        // and adding the address.
                        SearchShopBean shopBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SearchShopBean>() {
                        }.getType());
                        if (shopBean.getMsg().size() != 0) {

                            allNumber = Integer.parseInt(shopBean.getNum());
                            for (int i = 0; i < shopBean.getMsg().size(); i++) {
                                SecondInfo sinfo = new SecondInfo.Builder().setId(
                                        shopBean.getMsg().get(i).getId())
                                        .setName(shopBean.getMsg().get(i).getShopname())
                                        .setUrl(shopBean.getMsg().get(i).getImg1())
                                        .setPf(shopBean.getMsg().get(i).getScore())
                                        .setAddress(shopBean.getMsg().get(i).getAddress()).build();
                                sdList.add(sinfo);
                            }

                        }

                        // notifySD runs even for an empty msg list, so an adapter exists for this
                        // branch after the first reply.
                        notifySD();
                    }


                } else if (type.equals("1")) {
                    // Goods rows: sales must parse as an int for setPeople, and spAdapter is
                    // refreshed only when rows arrived.
                    SearchGoodsBean goodsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SearchGoodsBean>() {
                    }.getType());

                    if (goodsBean.getMsg().size() != 0) {
                        allNumber = Integer.parseInt(goodsBean.getNum());
                        for (int i = 0; i < goodsBean.getMsg().size(); i++) {
                            HomeInfo hinfo = new HomeInfo.Builder().setId(goodsBean.getMsg().get(i).getId()).setName(goodsBean.getMsg().get(i).getName()).setMoney(goodsBean.getMsg().get(i).getCost()).setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales())).setUrl(goodsBean.getMsg().get(i).getImg1()).build();
                            spList.add(hinfo);
                        }
                        spAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Type 3 order matters: type_id 7 is checked before typeid, so typeid 70 or 72
                    // only changes parsing when type_id is 6. Example: type_id 6 with typeid 70
                    // gives RecruitBean rows with ZP true; type_id 6 with another typeid gives
                    // TCBean rows with ZP false.
                    if (type_id.equals("7")) {
                        TCBean tcBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<TCBean>() {
                        }.getType());

                        // Type 3 branches set allNumber from every reply, including one with no
                        // rows.
                        allNumber = Integer.parseInt(tcBean.getNum());

                        for (int i = 0; i < tcBean.getMsg().size(); i++) {
                            SecondInfo siBuild = new SecondInfo.Builder().setId(tcBean.getMsg().get(i).getId())
                                    .setName(tcBean.getMsg().get(i).getName())
                                    .setUrl(tcBean.getMsg().get(i).getImg1())
                                    .setSex(tcBean.getMsg().get(i).getGender())
                                    .setXuanYan(tcBean.getMsg().get(i).getShop_description())
                                    .setClassification_id(tcBean.getMsg().get(i).getClassification_id())
                                    .setType_name_id(tcBean.getMsg().get(i).getType_name_id())
                                    .build();

                            sdList.add(siBuild);
                        }
                        notifySD();

                    } else if (typeid.equals("70") || typeid.equals("72")) {
                        // Recruit replies map industry to the name, salary to price and
                        // instructions to fuli.
                        RecruitBean tcBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<RecruitBean>() {
                        }.getType());

                        allNumber = Integer.parseInt(tcBean.getNum());

                        for (int i = 0; i < tcBean.getMsg().size(); i++) {
                            SecondInfo siBuild = new SecondInfo.Builder().setId(tcBean.getMsg().get(i).getId())
                                    .setName(tcBean.getMsg().get(i).getIndustry())
                                    .setCompany(tcBean.getMsg().get(i).getCompany_name())
                                    .setPrice(tcBean.getMsg().get(i).getSalary())
                                    .setTime(tcBean.getMsg().get(i).getTime())
                                    .setFuli(tcBean.getMsg().get(i).getInstructions()).setZP(true)
                                    .setClassification_id(tcBean.getMsg().get(i).getClassification_id())
                                    .setType_name_id(tcBean.getMsg().get(i).getType_name_id())
                                    .build();

                            sdList.add(siBuild);
                        }
                        notifySD();

                    } else if (type_id.equals("6")) {
                        TCBean tcBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<TCBean>() {
                        }.getType());

                        allNumber = Integer.parseInt(tcBean.getNum());

                        for (int i = 0; i < tcBean.getMsg().size(); i++) {
                            SecondInfo siBuild = new SecondInfo.Builder().setId(tcBean.getMsg().get(i).getId())
                                    .setName(tcBean.getMsg().get(i).getName())
                                    .setUrl(tcBean.getMsg().get(i).getImg1())
                                    .setPrice(tcBean.getMsg().get(i).getAmount())
                                    .setTime(tcBean.getMsg().get(i).getTime()).setZP(false)
                                    .setClassification_id(tcBean.getMsg().get(i).getClassification_id())
                                    .setType_name_id(tcBean.getMsg().get(i).getType_name_id())
                                    .build();

                            sdList.add(siBuild);
                        }
                        notifySD();

                    }
                }
            }

            // A server error reply is only logged before paging state is rolled back.
            @Override
            public void error(Response<Object> response) {

                Log.e("mall_search", gson.toJson(response.body()));

                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mall_search", String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mall_search", String.valueOf(e.getMessage()));
                finishOnFail();
            }
        });
    }

    /**
     * Undoes what onLoadMore or onRefresh set up for a request that produced no rows: a failed
     * append steps page back, for example from 3 to 2, so the next load-more asks for the same
     * page; the lists are not touched.
     */
    private void finishOnFail() {

        if (isLoadMore) {

            isLoadMore = false;

            page--;

            smartRefreshLayout.finishLoadMore();
        }

        if (isRefresh) {

            isRefresh = false;

            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Shop search sends only the query, shop id and paging; type, category and sort fields are not
     * part of this body, so the sort tabs do not change it.
     */
    private HashMap<String, String> setShopBody() {

        HashMap<String, String> map = new HashMap<>();

        map.put("search_name", search_name);

        map.put("shopid", shopid);

        map.put("page", "" + page);

        map.put("number", "" + number);

        return map;
    }

    /**
     * Follows the same flow as getResult, but the reply always parses as SearchGoodsBean into
     * spList and the grid adapter.
     */
    private void getShopResult() {

        Log.e("gson", gson.toJson(setShopBody()));

        APIUtil.getResult("shop_search", setShopBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {

                if (isRefresh) {

                    isRefresh = false;

                    smartRefreshLayout.finishRefresh(1000);
                }

                if (isLoadMore) {

                    isLoadMore = false;

                    smartRefreshLayout.finishLoadMore(1000);
                }

                Log.e("shop_search", gson.toJson(response.body()));

                SearchGoodsBean goodsBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SearchGoodsBean>() {
                }.getType());
                // An empty msg list leaves allNumber and the grid unchanged.
                if (goodsBean.getMsg().size() != 0) {

                    allNumber = Integer.parseInt(goodsBean.getNum());

                    for (int i = 0; i < goodsBean.getMsg().size(); i++) {
                        HomeInfo hinfo = new HomeInfo.Builder().setId(goodsBean.getMsg().get(i).getId()).setName(goodsBean.getMsg().get(i).getName()).setMoney(goodsBean.getMsg().get(i).getCost()).setPeople(Integer.parseInt(goodsBean.getMsg().get(i).getSales())).setUrl(goodsBean.getMsg().get(i).getImg1()).build();
                        spList.add(hinfo);
                    }

                    spAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {

                // An error reply is shown as an empty-result toast before paging is rolled back.
                ToastUtil.showText(SearchXActivity.this, "无产品");

                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {

                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {

                finishOnFail();
            }
        });
    }


}

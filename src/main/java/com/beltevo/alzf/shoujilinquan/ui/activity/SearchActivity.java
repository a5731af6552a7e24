/*
 * A term can come from saved history, a hot-term tag or the text box. Each path runs through
 * search, which records the term in the local LitePal history table and swaps the history/tag
 * scroll view for the expandable result list. It then requests results. Hot terms load once at
 * creation. Results fill three parallel lists that the adapter and the child-click handler read by
 * the same group and child positions.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HotSearchBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SearchBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HistoryBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyListView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Response;

/**
 * Search page: history and hot terms in the scroll view, results as two groups (shops, goods) in
 * the expandable list. A tapped result opens its shop.
 */
public class SearchActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;

    /**
     * This is the list that historyAdapter holds. setHistory changes it in place, and callers
     * notify the adapter afterwards.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    /**
     * groupList and childList are the result adapter's backing data. They are cleared and
     * refilled, never reassigned, so the adapter keeps reading the current contents.
     */
    private List<Map<String, String>> groupList = new ArrayList<>();
    private List<List<Map<String, String>>> childList = new ArrayList<>();
    /** Shop id of each result row, in the same group/child order as childList. */
    private List<List<String>> shopIdList = new ArrayList<>();
    private SimpleExpandableListAdapter resultAdapter;
    /**
     * Re-serialises each untyped response body so it can be parsed into the typed beans.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Runs before initView and getHotResult, so the API helper is initialised before the first
        // request goes out.
        APIUtil.init(this);
        initView();
        getHotResult();
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        setHistory();
        // The ArrayAdapter wraps historyList itself, so changes to that list appear after
        // notifyDataSetChanged.
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyList);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes historyList, which setHistory fills newest first.
                search(historyList.get(position));
            }
        });
        // Both levels bind the "name" entry of each map to text1; item() builds maps of that
        // shape.
        resultAdapter = new SimpleExpandableListAdapter(this,
                groupList, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                childList, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1});
        expandableListView.setAdapter(resultAdapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                // Group 0 holds shops and group 1 holds goods, and shopIdList is filled in the
                // same order. For example, the second goods row reads shopIdList.get(1).get(1),
                // which is the id of the shop selling that item.
                bundle.putString("shopid", shopIdList.get(groupPosition).get(childPosition));
                startActivity(OrderFoodActivity.class, bundle);
                // Returning true marks the click as handled.
                return true;
            }
        });
        // Results stay hidden until the first search makes the list visible.
        expandableListView.setVisibility(View.GONE);
    }

    /**
     * Newest first, at most eight terms; the tip tells whether there is any history.
     */
    private void setHistory() {
        // Cleared in place because historyAdapter holds this same list object.
        historyList.clear();
        List<HistoryBean> historyBeans = DataSupport.findAll(HistoryBean.class);
        // Walks the stored rows from the last one back. With 10 rows saved, it takes indexes 9
        // down to 2 and stops once 8 terms are collected.
        for (int i = historyBeans.size() - 1; i >= 0 && historyList.size() < 8; i--) {
            historyList.add(historyBeans.get(i).getHistoryText());
        }
        tv_tip.setText(historyList.size() == 0 ? "暂无搜索记录" : "搜索历史");
        // The clear action is hidden when there is nothing to clear.
        tv_clear.setVisibility(historyList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setHotTags() {
        // A new TagAdapter over hotList is set on each call. Every tag it inflates starts the same
        // search path as a history tap.
        flow_layout.setAdapter(new TagAdapter(hotList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_text_search, flow_layout, false);
                // Copied into a final local so each tag's listener searches its own term.
                final String text = hotList.get(i);
                tv.setText(text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search(text);
                    }
                });
                return tv;
            }
        });
    }

    /**
     * Stores the term once as the newest history row, then asks for shops and goods.
     */
    private void search(String text) {
        et_search.setText(text);
        // Puts the caret after the inserted term.
        et_search.setSelection(text.length());
        // Removing rows with the same text before saving keeps each term once and moves a repeated
        // term to newest. Searching "a", then "b", then "a" again leaves history as a, b.
        DataSupport.deleteAll(HistoryBean.class, "historyText=?", text);
        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistoryText(text);
        historyBean.save();
        setHistory();
        // Required because setHistory changed the adapter's list in place.
        historyAdapter.notifyDataSetChanged();
        scrollView.setVisibility(View.GONE);
        expandableListView.setVisibility(View.VISIBLE);
        getSearchResult(text);
    }

    private void getHotResult() {
        APIUtil.getResult("hotsearch", new HashMap<String, String>(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                HotSearchBean hotSearchBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HotSearchBean>() {
                }.getType());
                // hotList is replaced wholesale from the response's msg list before the tags are
                // rebuilt.
                hotList.clear();
                hotList.addAll(hotSearchBean.getMsg());
                setHotTags();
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

    private void getSearchResult(String text) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("searchname", text);
        APIUtil.getResult("dosearch", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                SearchBean searchBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SearchBean>() {
                }.getType());
                // All three lists are cleared together so that group and child positions stay
                // aligned with shopIdList.
                groupList.clear();
                childList.clear();
                shopIdList.clear();
                List<Map<String, String>> shops = new ArrayList<>();
                List<String> shopIds = new ArrayList<>();
                // Each shop name and its shop id are appended in lockstep, keeping index i of both
                // lists for the same shop.
                for (int i = 0; i < searchBean.getMsg().getShopsearchlist().size(); i++) {
                    shops.add(item(searchBean.getMsg().getShopsearchlist().get(i).getShopname()));
                    shopIds.add(searchBean.getMsg().getShopsearchlist().get(i).getShopid());
                }
                List<Map<String, String>> goods = new ArrayList<>();
                List<String> goodsShopIds = new ArrayList<>();
                for (int i = 0; i < searchBean.getMsg().getGoodssearchlist().size(); i++) {
                    goods.add(item(searchBean.getMsg().getGoodssearchlist().get(i).getName()));
                    // Goods rows carry the id of the shop selling them, so tapping a product opens
                    // that shop.
                    goodsShopIds.add(searchBean.getMsg().getGoodssearchlist().get(i).getShopid());
                }
                // The count goes into the group label; three shops gives a label ending in （3）.
                // Both groups are added even when empty, so shops are always group 0 and goods
                // group 1.
                groupList.add(item("商家（" + shops.size() + "）"));
                childList.add(shops);
                shopIdList.add(shopIds);
                groupList.add(item("商品（" + goods.size() + "）"));
                childList.add(goods);
                shopIdList.add(goodsShopIds);
                // Notifying first makes both groups exist in the view before they are expanded.
                resultAdapter.notifyDataSetChanged();
                expandableListView.expandGroup(0);
                expandableListView.expandGroup(1);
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

    /**
     * Builds a one-entry row map under "name", the key both adapter levels bind.
     */
    private Map<String, String> item(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // A blank box does nothing. The trimmed text is what gets searched and stored.
                if (et_search.getText().toString().trim().length() > 0) {
                    search(et_search.getText().toString().trim());
                }
                break;
            case R.id.tv_clear:
                // Deletes every history row. The refresh that follows hides the clear action and
                // shows the empty tip.
                DataSupport.deleteAll(HistoryBean.class);
                setHistory();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }
}

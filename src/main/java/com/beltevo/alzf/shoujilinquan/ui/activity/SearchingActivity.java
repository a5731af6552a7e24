/*
 * Drives a search screen. On open it loads the saved search history from the LitePal database and
 * requests hot search terms, showing both in one list, with the hot terms in a header and a clear
 * button in a footer. Picking a hot term or a history entry, or pressing the search icon, stores
 * the term as history and posts a search request through APIUtil. The reply splits into goods for
 * the main result list and shops for a nested list in that list's header. The shared field text
 * mirrors the input box, and tag holds the last searched term so the icon does not search the same
 * term twice.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HotSearchingAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ResultSearchingAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SearchShopChildInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HotSearchBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SearchBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HistoryBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyListView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Response;

public class SearchingActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.lv_searching)
    ListView lv_searching; //历史记录
    @BindView(R.id.lv_searching_result)
    ListView lv_searching_result;//搜索结果

    /**
     * Notice in the result header; it is hidden once a search returns at least one shop.
     */
    TextView emptyView;
    private List<String> stringList = new ArrayList<>();
    private ArrayAdapter adapter;
    /**
     * Current search term; the text watcher keeps it equal to the input box, and setSearchBody and
     * setHistoryData read it.
     */
    private String text;
    /**
     * Sent as the hot-search request body; nothing is ever put into it, so that request carries no
     * parameters.
     */
    private HashMap<String, String> hotSearchBody = new HashMap<>();
    /**
     * Reused by every search; setSearchBody overwrites both keys each time.
     */
    private HashMap<String,String> searchBody = new HashMap<>();
    Gson gson = new Gson();
    private List<String> hotSearchList = new ArrayList<>();
    private HotSearchingAdapter hotSearchingAdapter;
    private RecyclerView rv_hot;
    /**
     * Last term searched. onClick compares it with text to skip repeating a search, and hot-search
     * network errors reset it to empty.
     */
    String tag = "";
    private MyListView lv_result_merchant; //搜索结果商家
    /**
     * Goods results (type 2), shown by searchShopAdapter in the main result list.
     */
    private List<SearchShopChildInfo> searchShopChildInfoList = new ArrayList<>();
    private ResultSearchingAdapter searchShopAdapter;
    /**
     * Shop results (type 1), shown by resultAdapter in the merchant list inside the result header.
     */
    private List<SearchShopChildInfo> resultList = new ArrayList<>();
    private ResultSearchingAdapter resultAdapter;
    int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        // Binding has to run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The hot-term request is issued here, before hotSearchingAdapter is created below; its
        // reply appends to hotSearchList, the same list that adapter is later given.
        getHotSearchResult();
        // Fills stringList from the database before the ArrayAdapter wraps it.
        setData();

        iv_back.setOnClickListener(this);
        View footView = LayoutInflater.from(SearchingActivity.this).inflate(R.layout.foot_searching, null);
        Button btn_clear = footView.findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        View headView = LayoutInflater.from(SearchingActivity.this).inflate(R.layout.head_searching, null);
        rv_hot = headView.findViewById(R.id.rv_hot);
        // Four columns laid out vertically, so hot terms wrap into rows of four.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rv_hot.setLayoutManager(staggeredGridLayoutManager);

        hotSearchingAdapter = new HotSearchingAdapter(hotSearchList, SearchingActivity.this);
        hotSearchingAdapter.setOnItemClickListener(new HotSearchingAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                // A hot term is treated like a typed search: fill the box, record the term and
                // search, then swap the history list for the result list. Setting tag afterwards
                // stops the search icon from repeating the same term.
                text = hotSearchList.get(position);
                et_search.setText(text);
                et_search.setSelection(text.length());
                addHistory();
                tag = text;
                lv_searching.setVisibility(View.GONE);
                lv_searching_result.setVisibility(View.VISIBLE);
            }
        });
        rv_hot.setAdapter(hotSearchingAdapter);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        lv_searching.addHeaderView(headView);
        lv_searching.addFooterView(footView);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stringList);

        lv_searching.setAdapter(adapter);
        lv_searching.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and stringList.size()+1 is the footer, so only the rows
                // between them map to history, at index position-1. Example: with three entries,
                // positions 1 to 3 give entries 0 to 2.
                if (position < 1 || position > stringList.size()) return;
                text = stringList.get(position - 1);
                et_search.setText(text);
                et_search.setSelection(text.length());
                addHistory();
                tag = text;
                lv_searching.setVisibility(View.GONE);
                lv_searching_result.setVisibility(View.VISIBLE);
            }
        });


        //输入框文字监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // All three callbacks copy the whole box into text, so text matches the input
                // after every edit.
                text = et_search.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = et_search.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                text = et_search.getText().toString();
            }
        });

        //搜索结果
        View resultHeadview = LayoutInflater.from(SearchingActivity.this).inflate(R.layout.head_result_searching, null);
        // The empty notice and the merchant list live in the result list's header, which is added
        // before the adapter is set below.
        emptyView = resultHeadview.findViewById(R.id.tv_empty);
        lv_result_merchant = resultHeadview.findViewById(R.id.lv_result_merchant);
        resultAdapter = new ResultSearchingAdapter(resultList, SearchingActivity.this);
        lv_result_merchant.setAdapter(resultAdapter);
        lv_searching_result.addHeaderView(resultHeadview);

        searchShopAdapter = new ResultSearchingAdapter(searchShopChildInfoList, SearchingActivity.this);
        lv_searching_result.setAdapter(searchShopAdapter);

        lv_result_merchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // lv_result_merchant has no header, so the click position indexes resultList
                // directly; the shop id goes to OrderFoodActivity under the key shopid.
                bundle.putString("shopid", resultList.get(position).getId());
                Log.e("shopid",gson.toJson(resultList));
                startActivity(OrderFoodActivity.class,bundle);
            }
        });
    }

    private void setData() {
        List<HistoryBean> historyBeans = DataSupport.findAll(HistoryBean.class);
        for (int i = 0; i < historyBeans.size(); i++) {
            // Keeps only indices above size-9, which are the last eight rows, and inserts each at
            // the front so the newest comes first. Example: with 10 rows, indices 2 to 9 are kept
            // and row 9 ends at position 0; with 8 rows or fewer, all are kept.
            if (i > historyBeans.size() - 9) {
                stringList.add(0,historyBeans.get(i).getHistoryText());
            }
        }
    }
    //初始化传参
    private HashMap<String, String> setSearchBody() {
        // The uid is read from shared preferences on each search and sent as a string together
        // with the current text.
        uid = SharedPreferencesUtils.getUid(SearchingActivity.this);
        searchBody.put("uid", uid+"");
        searchBody.put("searchname", text);
        return searchBody;
    }

    //请求搜索结果
    private void getSearchResult(){
        APIUtil.getResult("dosearch", setSearchBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("msg",gson.toJson(response.body()));
                // The body arrives as a plain Object; writing it back to JSON and reading it with
                // a TypeToken gives a typed SearchBean.
                SearchBean searchBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<SearchBean>(){}.getType());
                if (searchBean.getMsg().getGoodssearchlist().size() > 0) {
                    for (int i = 0; i < searchBean.getMsg().getGoodssearchlist().size(); i++) {
                        // Goods become type 2 items. Sell count and price are parsed from strings,
                        // so a non-numeric value throws here. The shop id is stored both as id and
                        // as shopID.
                        SearchShopChildInfo searchShopChildInfo = new SearchShopChildInfo.Builder()
                                .setType(2)
                                .setImageUrl(searchBean.getMsg().getGoodssearchlist().get(i).getImg())
                                .setName(searchBean.getMsg().getGoodssearchlist().get(i).getName())
                                .setId(searchBean.getMsg().getGoodssearchlist().get(i).getShopid())
                                .setSold(Integer.parseInt(searchBean.getMsg().getGoodssearchlist().get(i).getSellcount()))
                                .setSoldOut(searchBean.getMsg().getGoodssearchlist().get(i).getIs_sellout() == 1)
                                .setShopID(searchBean.getMsg().getGoodssearchlist().get(i).getShopid())
                                .setMoney(Double.parseDouble(searchBean.getMsg().getGoodssearchlist().get(i).getPrice())).build();
                        searchShopChildInfoList.add(searchShopChildInfo);
                    }
                }

                if (searchBean.getMsg().getShopsearchlist().size() > 0) {
                    for (int i = 0; i < searchBean.getMsg().getShopsearchlist().size(); i++) {
                        // Shops become type 1 items; ordercount is parsed as a double and
                        // truncated, so "12.0" gives 12.
                        SearchShopChildInfo searchShopChildInfo = new SearchShopChildInfo.Builder()
                                .setType(1)
                                .setImageUrl(searchBean.getMsg().getShopsearchlist().get(i).getShoplogo())
                                .setName(searchBean.getMsg().getShopsearchlist().get(i).getShopname())
                                .setSold((int) Double.parseDouble(searchBean.getMsg().getShopsearchlist().get(i).getOrdercount()))
                                .setId(searchBean.getMsg().getShopsearchlist().get(i).getShopid())
                                .setPentacle(searchBean.getMsg().getShopsearchlist().get(i).getPoint()).build();
                        resultList.add(searchShopChildInfo);
                    }
                }
                // This is the only place emptyView is hidden, and it depends on the shop list
                // alone.
                if (resultList.size() != 0)
                    emptyView.setVisibility(View.INVISIBLE);

                // Both lists are filled in place, so notifying the two adapters is enough to
                // redraw them.
                resultAdapter.notifyDataSetChanged();
                searchShopAdapter.notifyDataSetChanged();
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
    //请求热搜结果
    private void getHotSearchResult() {
        APIUtil.getResult("hotsearch", hotSearchBody, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Same JSON round trip as in getSearchResult, here reading msg as a list of terms;
                // each term is appended to the list behind the hot-term grid.
                HotSearchBean hotSearchBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<HotSearchBean>() {
                }.getType());
                for (int i = 0; i < hotSearchBean.getMsg().size(); i++) {
                    hotSearchList.add(hotSearchBean.getMsg().get(i));
                }
                hotSearchingAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> response) {
                // Clearing tag lets the next search icon tap go through even if the input matches
                // the last term.
                tag = "";
            }

            @Override
            public void failure(Throwable t) {
                tag = "";
            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    private void setHistoryData() {
        HistoryBean historyBean = new HistoryBean();
        // Stores the current text as a new history row through LitePal's save.
        historyBean.setHistoryText(text);
        historyBean.save();
    }

    private void addHistory() {
        List<HistoryBean> historyBeans = DataSupport.findAll(HistoryBean.class);
        for (int i = 0; i < historyBeans.size(); i++) {
            // deleteAll runs once for each stored row that differs from text, and each run removes
            // every row equal to text. So as soon as any other row exists, older copies of text
            // are dropped before the new one is saved, and the term becomes the newest entry that
            // setData reads.
            if (!historyBeans.get(i).getHistoryText().equals(text))
                DataSupport.deleteAll(HistoryBean.class, "historyText=?", text);
        }
        setHistoryData();
        // Every path that records history also starts the search here.
        getSearchResult();
    }

    private void daleteHistoryData() {
        // Removes all history rows, then empties the shown list so the screen matches the
        // database.
        DataSupport.deleteAll(HistoryBean.class);
        stringList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_clear:
                daleteHistoryData();
                break;
            case R.id.iv_search:
                // Empty input sends nothing, but tag is still updated below.
                if (et_search.getText().toString().length() > 0){
                    // The last searched term is not searched again; text already mirrors the box
                    // through the watcher.
                    if (!tag.equals(text)) {
                        text = et_search.getText().toString();
                        addHistory();
                        lv_searching.setVisibility(View.GONE);
                        lv_searching_result.setVisibility(View.VISIBLE);
                        // The lists are cleared after addHistory has sent the request, so this
                        // order relies on the reply arriving after these clears; otherwise the new
                        // results would be wiped.
                        searchShopChildInfoList.clear();
                        resultList.clear();
                        searchShopAdapter.notifyDataSetChanged();
                        resultAdapter.notifyDataSetChanged();
                    }
                }
                // Runs whether or not a search was sent, so tag always ends equal to the current
                // text.
                tag = text;
                break;
        }
    }
}

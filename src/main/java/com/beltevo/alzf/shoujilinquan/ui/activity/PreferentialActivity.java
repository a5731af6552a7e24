/*
 * Loads the "offer_rush" offer list page by page into a RecyclerView that has pull-to-refresh and
 * load-more. onCreate binds the views and calls initView, which wires the toolbar, adapter and
 * both refresh listeners and then fetches page 0. Every fetch goes through getResult, which sends
 * the current page and number. Its callback appends the parsed rows to shoppingListInfoList, the
 * list the adapter shows. The isRefresh and isLoadMore flags tell the callback which indicator to
 * close, and finishOnFail closes them as failed.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.PreferentialAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 优惠抢购
 */
public class PreferentialActivity extends BaseActvity {

    @BindView(R.id.rv_preferential)
    RecyclerView rv_preferential;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * Set by the matching listener just before a fetch and cleared when its indicator closes; the
     * first fetch from initView sets neither, so its callback closes no indicator.
     */
    boolean isRefresh,isLoadMore;
    /**
     * Total row count from the server's num field, read again from each non-empty page; onLoadMore
     * compares it with (page+1)*number.
     */
    int allNumber;
    PreferentialAdapter adapter;
    /**
     * Owned here and shared by reference with the adapter, so each change is followed by
     * notifyDataSetChanged.
     */
    List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
    /**
     * Zero-based page index; number is the page size sent with every request.
     */
    int page = 0;
    int number = 10;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        toolbar.setMainTitle("优惠抢购").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ManageUtils.setVerticalManage(rv_preferential, 1);
        adapter = new PreferentialAdapter(shoppingListInfoList);
        rv_preferential.setAdapter(adapter);
        rv_preferential.addItemDecoration(new MyItemDecoration(1, R.color
                .backgroundGray));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to page 0 and empties the list before fetching, so the first page does
                // not land behind the old rows.
                page = 0;
                shoppingListInfoList.clear();
                adapter.notifyDataSetChanged();
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Another page exists while fewer than allNumber rows are loaded: 25 rows at 10
                // per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if((page+1)*number<allNumber){
                    page++;
                    getResult();
                }else {
                    // No page left: the indicator is closed at once and no request is sent.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                }

            }
        });
        getResult();
    }
    /**
     * Builds a new map from the current page and number each time it is called; page 2 gives
     * {"number":"10","page":"2"}.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("number", number + "");
        body.put("page", page + "");
        return body;
    }

    private void getResult() {
        Log.e("gson", gson.toJson(setBody()));
        APIUtil.getResult("offer_rush", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("offer_rush",gson.toJson(response.body()));
                // The body arrives typed as Object, so it is turned back into JSON and parsed
                // again as GoodsBean.
                GoodsBean goodsBean = gson.fromJson(gson.toJson(response.body()), new
                        TypeToken<GoodsBean>() {
                        }.getType());
                // An empty msg list leaves allNumber and the rows unchanged. parseInt and
                // parseDouble throw NumberFormatException if num, cost or original_price is not a
                // numeric string.
                if(goodsBean.getMsg().size()!=0) {
                    allNumber=Integer.parseInt(goodsBean.getNum());
                    for (int i = 0; i < goodsBean.getMsg().size(); i++) {
                        ShoppingListInfo shoppingListInfo = new ShoppingListInfo.Builder()
                                .setId(goodsBean.getMsg().get(i).getId())
                                .setName(goodsBean.getMsg().get(i).getName())
                                .setPrice(Double.parseDouble(goodsBean.getMsg().get(i).getCost()))
                                .setDelPrice(Double.parseDouble(goodsBean.getMsg().get(i)
                                        .getOriginal_price()))
                                .setUrl(goodsBean.getMsg().get(i).getImg1())
                                .build();
                        shoppingListInfoList.add(shoppingListInfo);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Closes the load-more indicator after a 1000 ms delay; the refresh indicator
                    // below closes the same way.
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(1000);
                }
            }

            // On error, failure or jsonFail the flags are cleared and the indicators are closed
            // as failed.
            @Override
            public void error(Response<Object> response) {
                Log.e("nearby_stores",gson.toJson(response.body()));
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                Log.e("nearby_stores",String.valueOf(t.getMessage()));
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("nearby_stores",String.valueOf(e.getMessage()));
                finishOnFail();
            }
        });
    }

    /**
     * The page-- undoes the increment from onLoadMore, so the next load-more asks for the same
     * page again. After a failed refresh the list stays empty, because it was cleared before the
     * request.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }
}

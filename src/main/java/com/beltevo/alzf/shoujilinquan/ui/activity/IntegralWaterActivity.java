/*
 * Shows rows from the sel_score endpoint as a paged list with pull-to-refresh and load-more. Each
 * request posts uid, page and number. A successful reply gives the total row count and one page of
 * rows, which are appended to the list the adapter shows. The two listeners set the isRefresh and
 * isLoadMore flags, and the callbacks read them to decide whether the list is cleared first and
 * which spinner to finish. The listeners also set page, so each request carries whatever page was
 * set before it.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.IntegralWaterAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IntegralWaterBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class IntegralWaterActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_integral_water)
    RecyclerView rv_integral_water;

    IntegralWaterAdapter adapter;
    /**
     * This is the same list instance the adapter holds; each successful page is appended to it,
     * and it is emptied only when a refresh succeeds.
     */
    List<IntegralWaterBean> integralWaterBeanList=new ArrayList<>();
    Gson gson=new Gson();
    /**
     * Zero-based page index: refresh resets it to 0, load-more raises it before sending, and a
     * failed load-more lowers it again.
     */
    int page= 0;
    int number=10;
    /**
     * Total row count from the last successful reply. It is 0 until the first reply arrives, so a
     * load-more before then is refused, since (0+1)*10 < 0 is false.
     */
    int allNumber;
    boolean isRefresh,isLoadMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_water);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("积分流水")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_integral_water,1);
        adapter=new IntegralWaterAdapter(integralWaterBeanList);
        rv_integral_water.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                page=0;
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                // 25 rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1; the call
                // is refused once the loaded pages cover allNumber.
                if ((page+1)*number<allNumber) {
                    page++;
                    getResult();
                }else {
                    // No request is sent in this branch, so no callback will clear the flag and it
                    // must be cleared here.
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(IntegralWaterActivity.this,"已经到底啦！");
                }
            }
        });
        // The first load runs with both flags false, so the reply is simply appended and no
        // spinner is finished.
        getResult();
    }

    private HashMap<String,String> setBody() {
        HashMap<String,String> body=new HashMap<>();
        body.put("uid",""+ SharedPreferencesUtils.getUid(this));
        body.put("page",""+page);
        body.put("number",""+number);
        return body;
    }

    private void getResult() {
        APIUtil.getResult("sel_score", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // Clearing on success rather than in onRefresh keeps the old rows on screen while
                // a refresh is pending; the 1000 passed to the finish calls is a delay in
                // milliseconds.
                if (isRefresh){
                    isRefresh=false;
                    integralWaterBeanList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                try {
                    // The body is turned back into JSON text with Gson and read with org.json. num
                    // gives the total, and the text of msg is parsed by Gson as a list of
                    // IntegralWaterBean.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    allNumber=jsonObject.getInt("num");
                    String msg = jsonObject.getString("msg");
                    List<IntegralWaterBean> integralWaterBeans = gson.fromJson(msg, new TypeToken<List<IntegralWaterBean>>() {
                    }.getType());
                    integralWaterBeanList.addAll(integralWaterBeans);
                    adapter.setData(integralWaterBeanList);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On error, failure or a JSON failure, the pending refresh or load-more spinner is
            // finished here.
            @Override
            public void error(Response<Object> response) {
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

    /**
     * Undoes the page increment of a failed load-more so that a retry asks for the same page: page
     * goes from 1 to 2, the request fails, and page returns to 1.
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
}

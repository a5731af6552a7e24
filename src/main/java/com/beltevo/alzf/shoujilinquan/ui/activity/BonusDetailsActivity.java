/*
 * Shows the user's bonus records as a paged list loaded from the "get_bonus_water" endpoint, ten
 * rows per request. Pull-to-refresh resets page to 0, and load-more advances page while rows
 * remain; both then call getResult, which builds the body from the current page. The isRefresh and
 * isLoadMore flags tell the shared reply handler which spinner to stop and whether to clear the
 * list. A successful reply appends rows and updates the total, while any failure goes through
 * finishOnFail to stop the spinner and roll back the page.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.BonusAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.BonusInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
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

public class BonusDetailsActivity extends BaseActvity {

    BonusAdapter adapter;
    /**
     * Changed only in place with clear and addAll and never reassigned after the adapter is built,
     * so each change is followed by notifyDataSetChanged.
     */
    List<BonusInfo> bonusInfoList = new ArrayList<>();
    String start_time,end_time;
    @BindView(R.id.tv_all_bonus)
    TextView tv_all_bonus;
    @BindView(R.id.rv_bonus)
    RecyclerView rv_bonus;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * page is zero-based and number is the page size. allNumber is the total row count from the
     * last reply and stays 0 until one arrives, so a load-more before then only stops its spinner,
     * since (0+1)*10<0 is false.
     */
    int page = 0,number = 10,allNumber;

    Gson gson = new Gson();
    /**
     * Each flag is set by its gesture and cleared by whichever callback ends that request.
     */
    boolean isRefresh,isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("收益明细")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        ManageUtils.setVerticalManage(rv_bonus,LinearLayoutManager.VERTICAL);
        adapter = new BonusAdapter(bonusInfoList);
        rv_bonus.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // Restarts from the first page; the old rows are cleared only once a successful
                // reply arrives.
                page=0;
                getResult();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                // Another page exists while fewer than allNumber rows are loaded: 25 rows at 10
                // per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if ((page+1)*number<allNumber){
                    page+=1;
                    getResult();
                }else {
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        getResult();
    }

    /**
     * Reads page when called, so it must run after a listener has changed page.
     */
    private HashMap<String,String> setBody(){
        HashMap<String,String> body = new HashMap<>();
        body.put("uid",SharedPreferencesUtils.getUid(this)+"");
        body.put("page",page+"");
        body.put("number",number+"");
        return body;
    }

    private void finishOnFail() {
        if (isLoadMore){
            isLoadMore=false;
            // Undoes the page+=1 from onLoadMore so a retry asks for the same page: a failed
            // request for page 2 leaves page at 1, and the next load-more asks for page 2 again.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            isRefresh=false;
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getResult() {
        // setBody runs twice, once for the log and once for the request, and both calls see the
        // same page.
        Log.e("gson",gson.toJson(setBody()));
        APIUtil.getResult("get_bonus_water", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("succeed",gson.toJson(response.body()));
                // Spinners stop before parsing, so a malformed reply still ends the gesture.
                if (isLoadMore){
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh=false;
                    // Clearing before addAll makes the refreshed page 0 replace the old rows
                    // instead of following them, and a failed refresh never gets here.
                    bonusInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                try {
                    // The body is turned back into JSON text for org.json. "num" becomes allNumber
                    // for the next load-more check, and "msg" is parsed by Gson into BonusInfo
                    // rows appended after earlier pages.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    allNumber=jsonObject.getInt("num");
                    String msg = jsonObject.getString("msg");
                    List<BonusInfo> bonusInfos = gson.fromJson(msg,new TypeToken<List<BonusInfo>>(){}.getType());
                    bonusInfoList.addAll(bonusInfos);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(Response<Object> response) {
                Log.e("error",gson.toJson(response.body()));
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

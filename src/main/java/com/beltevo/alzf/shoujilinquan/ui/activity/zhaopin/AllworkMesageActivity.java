/*
 * Pages through recommend_invite results for one position category and shows them in a
 * RecyclerView. page, isRefresh and isLoadMore are shared between the pull handlers and the single
 * result callback. A handler sets its flag and page, and getLike sends the request. succeed or
 * onFailed then reads the flags to decide whether to replace or append rows, which spinner to
 * stop, and whether to roll page back. The allNumber value from each response bounds how far
 * load-more may go.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianZhiweiBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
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

/**
 * 全部职位: every full-time position (classification 3), ten per page, with pull-to-refresh and
 * load-more. JianzhiworkMessageActivity reuses it for part-time positions.
 */
public class AllworkMesageActivity extends BaseActvity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;
    TuijianZhiweiAdapter homeAdapter;
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    Context context;
    Gson gson = new Gson();
    /**
     * Zero-based. Only onRefresh resets it, onLoadMore raises it, and a failed load-more lowers it
     * again.
     */
    int page = 0;//页码
    int number = 10;//每页条数
    /**
     * Replaced by the server's num on every successful response. It is 0 until the first response
     * arrives, so a load-more before that ends at once, since 10 < 0 is false.
     */
    int allNumber;//总数据
    /**
     * isRefresh and isLoadMore tell the shared callback which pull started the request; each is
     * cleared when its result is handled.
     */
    boolean isRefresh;
    boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allwork_mesage);
        ButterKnife.bind(this);
        context = this;
        // The toolbar is looked up directly with findViewById rather than through a bound field.
        MyToolbar toolbar = (MyToolbar) findViewById(R.id.toolbar);
        toolbar.setMainTitle(getMainTitle()).setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        inview();
    }

    /**
     * Overridable together with getClassificationId, so the whole screen can serve another
     * category.
     */
    protected String getMainTitle() {
        return "全部职位";
    }

    //职位分类id: 3 全职, 257 兼职
    protected String getClassificationId() {
        // The same value is sent as classification_id and stored in every row's entity.
        return "3";
    }

    private void inview() {
        rl_emity.setVisibility(View.GONE);
        DialogUtils.showDialog(this);
        // The first page is requested before homeAdapter is created two lines down. succeed and
        // onFailed call homeAdapter, so the result must arrive after this method has returned.
        getLike();
        ManageUtils.setVerticalManage(recyclerview, 1);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList, context);
        recyclerview.setAdapter(homeAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts from page 0. The old rows stay visible until the new
                // page arrives and succeed clears them.
                page = 0;
                getLike();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with allNumber 25, page goes 0 to 1 (10 < 25), then 1 to 2 (20 < 25),
                // then 30 < 25 fails and the end-of-list toast shows. With allNumber 20, it stops
                // at page 1 since 20 < 20 is false.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    // The flag is dropped at once because no request is made, so no callback would
                    // clear it.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // Numbers are sent as strings; for example, page 2 and number 10 become "2" and "10".
        body.put("page", page + "");
        body.put("number", number + "");
        body.put("classification_id", getClassificationId());
        return body;
    }

    private void getLike() {
        APIUtil.getResult("recommend_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                if (isLoadMore) {
                    isLoadMore = false;
                    // Both spinners are stopped with a 1000 ms delay.
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // Clearing here rather than in onRefresh means a refresh replaces the rows
                    // with page 0, while a load-more appends to them.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The body arrives as a plain Object, so it is re-serialised to JSON and parsed
                // into TuijianZhiweiBeen.
                TuijianZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<TuijianZhiweiBeen>() {
                }.getType());
                // num is the total across all pages and must parse as an int; onLoadMore compares
                // against it.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                    // Every field is turned into a String with + "". The last two arguments, "all"
                    // and the category id, are the same for every row.
                    TuijianZhiweiEntity tze = new TuijianZhiweiEntity(
                            homeLikeBean.getMsg().get(i).getId() + "",
                            homeLikeBean.getMsg().get(i).getTitle() + "",
                            homeLikeBean.getMsg().get(i).getSalary() + "",
                            homeLikeBean.getMsg().get(i).getWorking_years() + "",
                            homeLikeBean.getMsg().get(i).getEducation() + "",
                            homeLikeBean.getMsg().get(i).getWelfare() + "",
                            homeLikeBean.getMsg().get(i).getSubcategory() + "",
                            homeLikeBean.getMsg().get(i).getName() + "",
                            homeLikeBean.getMsg().get(i).getCompany_id() + "",
                            homeLikeBean.getMsg().get(i).getCompany_name() + "",
                            homeLikeBean.getMsg().get(i).getTime() + "",
                            "all", getClassificationId());
                    homeInfoList.add(tze);
                }
                homeAdapter.notifyDataSetChanged();
                // The empty placeholder shows only when no rows remain after the update.
                rl_emity.setVisibility(homeInfoList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(Response<Object> response) {
                // error, failure and jsonFail all end in onFailed.
                onFailed();
            }

            @Override
            public void failure(Throwable t) {
                onFailed();
            }

            @Override
            public void jsonFail(Exception e) {
                onFailed();
            }
        });
    }

    /**
     * Undoes whatever the failed pull started: a failed refresh leaves an empty list, and a failed
     * load-more keeps the rows and steps page back. When neither flag is set, as for the first
     * load, only the dialog is dismissed and the placeholder updated.
     */
    private void onFailed() {
        DialogUtils.dismiss();
        if (isRefresh) {
            isRefresh = false;
            homeInfoList.clear();
            homeAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh(1000);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Reverses the page++ in onLoadMore. For example, page 2 fails and returns to 1, so
            // the next load-more asks for page 2 again.
            page--;
            smartRefreshLayout.finishLoadMore(1000);
        }
        rl_emity.setVisibility(homeInfoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

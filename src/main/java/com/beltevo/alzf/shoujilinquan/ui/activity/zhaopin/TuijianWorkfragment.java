/*
 * Shows a paged list of job entries fetched with the "collect_invite" action, with pull-to-refresh
 * and load-more. onActivityCreated starts the first request and gives the adapter homeInfoList.
 * The refresh and load-more listeners set a flag and move page, then call getLike. getLike sends
 * page, number and uid built by setBody. Its success handler finishes whichever gesture is
 * flagged, clears the list on refresh and appends the returned rows. On any failure, finishOnFail
 * clears the flags and steps page back, so the next load-more asks for the same page again.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CollectionZhiweiBeen;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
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

import retrofit2.Response;

public class TuijianWorkfragment extends Fragment {
    /**
     * Taken from the inflated view in onCreateView, so it is null until then.
     */
    Context context;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.tv_emityTitle)
    TextView tv_emityTitle;
    TuijianZhiweiAdapter homeAdapter;
    /**
     * The same list object is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged; it is cleared only when a refresh succeeds.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    /**
     * Set by the refresh listener and cleared by the response; it tells the success handler to
     * empty the list and finish the refresh animation.
     */
    boolean isRefresh;
    /**
     * Set by the load-more listener and cleared by the response or by the end-of-data branch;
     * finishOnFail also uses it to undo the page step.
     */
    boolean isLoadMore;
    Gson gson = new Gson();
    /**
     * Parsed from the response's num field on every success and read by the load-more check.
     */
    int allNumber;//总数据
    /**
     * Counts from 0; it is reset to 0 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    int page = 0;//页码
    int number = 10;//每页条数

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_tuijian_workfragment, container, false);
        // Fills the @BindView fields from v; onActivityCreated reads them, so this must run first.
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden until a response decides whether the list is empty.
        tv_emityTitle.setVisibility(View.GONE);
        // Every getLike callback dismisses this dialog, on success or failure.
        DialogUtils.showDialog(context);
        // The request starts before homeAdapter is assigned below, and the success handler calls
        // homeAdapter.notifyDataSetChanged.
        getLike();
        ManageUtils.setVerticalManage(rv_workhome_data, 1);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList, context);
        rv_workhome_data.setAdapter(homeAdapter);
        sr_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Page 0 together with isRefresh makes the success handler replace the list with
                // the first page instead of appending to it.
                page = 0;
                getLike();
            }
        });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // A next page exists while the rows up to the current page are fewer than the
                // total, and pages count from 0. With allNumber 25 and number 10, pages 1 and 2
                // still load; with 20, only page 1 does.
                if ((page + 1) * number < allNumber) {
                    // Raised before the call because setBody reads page when the request is built.
                    page++;
                    getLike();
                } else {
                    // No request is sent here, so the flag and the load-more animation are ended
                    // directly.
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }

    //传值
    private HashMap<String, String> setBody() {
        // Values are read at call time, so page must already hold the page to fetch. With page 2
        // and number 10, the body carries "2" and "10" plus the stored uid as text.
        HashMap<String, String> body = new HashMap<>();
        body.put("page", page + "");//页码
        body.put("actiontype", "get_all");
        body.put("number", number + "");//每页条数
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        Log.e("searh_body", body.toString());
        return body;
    }

    /**
     * Undoes a failed load-more: page goes back one, for example from 2 to 1, so the next pull
     * asks for page 2 again. The list is left as it was.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            sr_smartrefreshlayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            sr_smartrefreshlayout.finishRefresh();
        }
    }

    private void getLike() {
        APIUtil.getResult("collect_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("body", gson.toJson(response.body()));
                if (isLoadMore) {// 判断是否为上拉刷新
                    isLoadMore = false;
                    // Finished with a 1000 ms delay.
                    sr_smartrefreshlayout.finishLoadMore(1000);
                }
                if (isRefresh) { // 判断是否为下拉刷新
                    isRefresh = false;//下拉刷新后把状态改为false
                    // Old rows stay on screen until the new response arrives; they are dropped
                    // just before the first page is appended.
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(1000);
                }
                // The body arrives as an untyped Object, so it is written back to JSON and read
                // again as CollectionZhiweiBeen.
                CollectionZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<CollectionZhiweiBeen>() {
                }.getType());
                // num must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Each value is joined with "" to make it a String, so a null field
                        // becomes the text "null". The type argument is always "collect".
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
                                                          "collect",
                                                          homeLikeBean.getMsg().get(i).getClassification_id() + "");
                        homeInfoList.add(tze);
                    }
                    // A page with rows hides the empty title even if an earlier failure had shown
                    // it.
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.GONE);
                } else {
                    // An empty page shows the empty title only when the list holds no rows.
                    homeAdapter.notifyDataSetChanged();
                    if (homeInfoList.isEmpty()) {
                        tv_emityTitle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                // On any failure the loading flags are reset and the refresh layout is finished.
                finishOnFail();
                // The empty title is shown on any failure, whatever rows the list already holds.
                tv_emityTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Throwable t) {
                // Same cleanup as error, for a request that never got a response.
                DialogUtils.dismiss();
                finishOnFail();
                tv_emityTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void jsonFail(Exception e) {
                // Same cleanup, for a response the JSON step could not handle.
                DialogUtils.dismiss();
                finishOnFail();
                tv_emityTitle.setVisibility(View.VISIBLE);
            }
        });
    }

}

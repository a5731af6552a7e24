/*
 * Shows a paged, pull-to-refresh list of job posts from the "company_invite" endpoint, with an
 * empty view when nothing can be shown. onActivityCreated shows a loading dialog, starts the first
 * fetch and wires the refresh and load-more listeners. Every fetch goes through getLike, which
 * sends the map from setBody and handles the reply in one callback. The fields page, isRefresh and
 * isLoadMore are shared: a listener sets them before fetching, and the success path or
 * finishOnFail resets them and ends the matching animation. Each reply row becomes a
 * TuijianZhiweiEntity appended to homeInfoList, the list the adapter draws.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.MyfabuZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MyfabuZhiweiBeen;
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

public class MyZhaopinFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    MyfabuZhiweiAdapter homeAdapter;
    Context context;
    Gson gson = new Gson();
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Zero-based page index sent as "page"; number is the page size sent as "number".
     */
    int page = 0;
    int number = 10;
    /**
     * Total row count from the last successful reply. It is 0 until then, so a load-more before
     * the first reply gives (0 + 1) * 10 < 0, which is false, and the "already at the bottom"
     * toast is shown.
     */
    int allNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_my_zhaopin_fragment, container, false);
        ButterKnife.bind(this, v);
        // This context is later used for the dialog, the adapter, the toasts and the uid lookup.
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each of the four callback paths dismisses this dialog.
        DialogUtils.showDialog(context);
        getLike();
        ManageUtils.setVerticalManage(recyclerview, 1);
        homeAdapter = new MyfabuZhiweiAdapter(homeInfoList, context);
        recyclerview.setAdapter(homeAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Going back to page 0 makes the refresh ask for the first page again; old rows
                // are cleared only when that reply succeeds.
                page = 0;
                getLike();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Pages are zero-based: 25 rows at 10 per page give pages 0 to 2, so a last
                // partial page is still fetched, and 20 rows give pages 0 and 1.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    // No request is sent on this branch, so the flag is reset here; otherwise the
                    // next reply would also be treated as a load-more.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Builds the request parameters as strings: with page 2 the map holds "page"="2" and
     * "number"="10", plus the stored uid and two fixed values.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();//请求参数
        body.put("page", page + "");
        body.put("number", number + "");
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("statue", "1");
        body.put("actiontype", "get_all_person");
        return body;
    }

    //加载数据
    private void getLike() {
        APIUtil.getResult("company_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("body", gson.toJson(response.body()));
                // finishLoadMore(1000) ends the load-more animation after a 1000 ms delay.
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // The list is cleared before adding, so the fresh page 0 replaces the old rows
                    // instead of being appended after them.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The body is typed as Object, so it is written back to JSON and parsed again into
                // the bean type.
                MyfabuZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyfabuZhiweiBeen>() {
                }.getType());
                // Integer.parseInt throws NumberFormatException if num is not a decimal integer
                // string.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                // An empty page leaves rows already in the list in place; the empty view is only
                // shown when the list has no rows.
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Concatenating each value with "" turns a null field into the text "null"
                        // rather than passing null on.
                        TuijianZhiweiEntity tze = new TuijianZhiweiEntity(
                                homeLikeBean.getMsg().get(i).getId() + "",
                                homeLikeBean.getMsg().get(i).getTitle() + "",
                                homeLikeBean.getMsg().get(i).getSalary() + "",
                                homeLikeBean.getMsg().get(i).getWorking_years() + "",
                                homeLikeBean.getMsg().get(i).getEducation() + "",
                                homeLikeBean.getMsg().get(i).getWelfare() + "",
                                homeLikeBean.getMsg().get(i).getFail_reason() + "",
                                "通过",
                                homeLikeBean.getMsg().get(i).getCompany_id() + "",
                                "无",
                                homeLikeBean.getMsg().get(i).getTime() + "",
                                "all",
                                homeLikeBean.getMsg().get(i).getClassification_id() + "",
                                homeLikeBean.getMsg().get(i).getClose_rate() + "",
                                homeLikeBean.getMsg().get(i).getIs_del() + "",
                                homeLikeBean.getMsg().get(i).getTd_num()+ ""
                        );
                        homeInfoList.add(tze);
                    }
                    homeAdapter.notifyDataSetChanged();
                    rl_emity.setVisibility(View.GONE);
                }else {
                    homeAdapter.notifyDataSetChanged();
                    rl_emity.setVisibility(homeInfoList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            // The error, failure and jsonFail paths show the empty view and finish a pending
            // refresh or load-more animation.
            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                finishOnFail();
                rl_emity.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
                rl_emity.setVisibility(View.VISIBLE);
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
                rl_emity.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Undoes the state a failed request was started with. A load-more that raised page from 1 to 2
     * puts it back to 1, so the next load-more asks for page 2 again. A failed refresh keeps the
     * old rows, because the list is cleared only on success.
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

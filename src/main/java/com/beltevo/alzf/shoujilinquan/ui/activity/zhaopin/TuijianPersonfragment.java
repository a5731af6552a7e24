/*
 * Lists the resumes the signed-in user has collected, loaded page by page from "collect_resume"
 * with actiontype get_all and the uid from SharedPreferencesUtils. onCreateView inflates and binds
 * the layout. onActivityCreated hides the empty title, shows the loading dialog, sends the first
 * request, and attaches the adapter and the refresh and load-more listeners. getLike sends the
 * current page via setBody; its success callback appends parsed rows to homeInfoList, and its
 * failure callbacks go through finishOnFail. The page counter and the isRefresh and isLoadMore
 * flags are shared between the listeners and the callbacks.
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
import com.beltevo.alzf.shoujilinquan.adapter.TuijianPersonAdapter2;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianPersonBeen;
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

/**
 * 收藏碎片
 * 推荐人才的-收藏
 */

public class TuijianPersonfragment extends Fragment {
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.tv_emityTitle)
    TextView tv_emityTitle;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    TuijianPersonAdapter2 homeAdapter;
    List<TuijianPersonEntity> homeInfoList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Zero-based: reset to 0 by refresh, raised by load-more, and stepped back by finishOnFail
     * when a load-more fails.
     */
    int page = 0;//页码
    int number = 10;
    /**
     * Set from num on each success and 0 until then, so load-more stops at once before any data
     * has arrived.
     */
    int allNumber;//数据总条数
    Context context;
    /**
     * Raised by the refresh listener so the success callback clears the old rows and ends the
     * refresh animation.
     */
    boolean isRefresh;
    boolean isLoadMore;//判断是否是点了加载更多
    /**
     * onCreateView -> onActivityCreated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_tuijian_personfragment, container, false);
        ButterKnife.bind(this, v);
        // Taken from the inflated view and used later for the dialog, toasts, preferences and the
        // adapter.
        context = v.getContext();
        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       tv_emityTitle.setVisibility(View.GONE);
        // Unlike the activity, the dialog is opened only here, so refresh and load-more requests
        // run without it, though every callback still dismisses it.
        DialogUtils.showDialog(context);
        getLike();
        ManageUtils.setVerticalManage(rv_workhome_data, 1);
        homeAdapter = new TuijianPersonAdapter2(homeInfoList,context);
        rv_workhome_data.setAdapter(homeAdapter);
        sr_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                getLike();
            }
        });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Page keeps advancing while rows remain beyond the pages already loaded.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    // Example with number 10 and allNumber 10: (0 + 1) * 10 is not below 10, so
                    // the first pull-up lands here with the toast.
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context,"已经到底啦！");
                }
            }
        });
    }
    //设置访问的地址和参数
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "" + page);
        body.put("actiontype", "get_all");
        body.put("number", "" + number);
        // The stored uid selects whose collection the server returns.
        body.put("uid", "" + SharedPreferencesUtils.getUid(context));
        Log.e("searh_body", "" + body.toString());
        return body;
    }
    /**
     * 请求网络
     */
    private void getLike() {
        // Every callback dismisses the dialog itself, because this fragment's finishOnFail does
        // not.
        APIUtil.getResult("collect_resume", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> o) {
                DialogUtils.dismiss();
                Log.e("body", gson.toJson(o.body()));
                if (isLoadMore) {//加载更多
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore(1000);
                }
                if (isRefresh) {//清空数据
                    isRefresh = false;
                    // Cleared only on a successful refresh; a failed refresh keeps the old list.
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(1000);
                }
                // Serializes the untyped body back to JSON and parses it again to map the generic
                // Object onto TuijianPersonBeen.
                TuijianPersonBeen zhiwei = gson.fromJson(gson.toJson(o.body()), new TypeToken<TuijianPersonBeen>() {
                }.getType());
                // num is the total across all pages and drives the load-more test.
                allNumber = Integer.parseInt(zhiwei.getNum());
                if (zhiwei.getMsg().size() != 0) {
                    for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                        // Fields are stringified by concatenation with "", so null values become
                        // the text "null"; "cang" is passed as the final argument to the adapter's
                        // entity.
                        TuijianPersonEntity tp = new TuijianPersonEntity(zhiwei.getMsg().get(i).getId() + "",
                                zhiwei.getMsg().get(i).getUid() + "",
                                zhiwei.getMsg().get(i).getUsername() + "",
                                zhiwei.getMsg().get(i).getAge() + "",
                                zhiwei.getMsg().get(i).getGender() + "",
                                zhiwei.getMsg().get(i).getEducation() + "",
                                zhiwei.getMsg().get(i).getPosition() + "",
                                zhiwei.getMsg().get(i).getWork_year() + "",
                                zhiwei.getMsg().get(i).getSalary() + "",
                                zhiwei.getMsg().get(i).getTime() + "","cang");
                        homeInfoList.add(tp);
                    }
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.GONE);
                } else {
                    // Shown for an empty page, including an empty load-more page.
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> o) {
                DialogUtils.dismiss();
                finishOnFail();
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
            }
        });
    }

    /**
     * Ends whichever gesture is pending, and on a failed load-more returns page to the value it
     * had before that pull. The empty title is shown only when nothing has been loaded, so earlier
     * rows stay visible after a failure.
     */
    private void finishOnFail() {
        if (isRefresh) {
            isRefresh = false;
            sr_smartrefreshlayout.finishRefresh();
        }
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            sr_smartrefreshlayout.finishLoadMore();
        }
        if (homeInfoList.isEmpty()) {
            tv_emityTitle.setVisibility(View.VISIBLE);
        }
    }
}

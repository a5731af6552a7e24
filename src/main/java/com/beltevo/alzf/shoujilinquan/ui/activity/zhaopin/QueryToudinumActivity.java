/*
 * Shows a paged list of the resumes sent to one job posting, whose id comes from the launching
 * Intent's "zhiweiid" extra. onCreate binds the views and calls inview, which sets up the toolbar,
 * sends the first request, then attaches the adapter and the refresh and load-more listeners.
 * Every request goes through getLike, which builds its parameters with setBody from the shared
 * page and number fields. On success the rows are appended to homeInfoList and the adapter is
 * notified; on any failure finishOnFail steps page back. The isRefresh and isLoadMore flags carry
 * which gesture started a request into its callback, so the matching SmartRefreshLayout animation
 * is ended.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianPersonAdapter2;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianPersonBeen;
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

public class QueryToudinumActivity extends AppCompatActivity {
    Intent intent;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    TuijianPersonAdapter2 homeAdapter;
    List<TuijianPersonEntity> homeInfoList = new ArrayList<>();
    Gson gson = new Gson();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page index sent to the server: reset to 0 by refresh, raised by load-more, and
     * stepped back by finishOnFail when that load fails.
     */
    int page = 0;//页码
    int number = 10;
    /**
     * Set from the response's num field on each success and 0 before the first one, so a load-more
     * before any success goes straight to the end toast.
     */
    int allNumber;//数据总条数
    Context context;
    /**
     * Set by the listeners and cleared when the request finishes, so each finished request knows
     * which SmartRefreshLayout animation to end.
     */
    boolean isRefresh;
    boolean isLoadMore;//判断是否是点了加载更多
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;
    private String zhiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_toudinum);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        inview();
    }

    private void inview() {
        toolbar.setMainTitle("查看投递简历").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read before getLike because setBody puts it into the request as invite_id; with no extra
        // present it is null and goes into the map as null.
        zhiId = intent.getStringExtra("zhiweiid");
        // The first load runs with page 0 and both flags false, so its callback neither clears the
        // list nor ends an animation.
        getLike();
        ManageUtils.setVerticalManage(recyclerview, 1);
        homeAdapter = new TuijianPersonAdapter2(homeInfoList, context);
        recyclerview.setAdapter(homeAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                getLike();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // More pages exist while the rows covered by pages 0..page, (page + 1) * number,
                // are fewer than the total.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    // Example with number 10 and allNumber 25: at page 1, 20 < 25 moves to page 2;
                    // at page 2, 30 is not below 25, so that pull ends here with the toast.
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }

    /**
     * Shared by all three failure callbacks: dismisses the dialog opened in setBody and ends
     * whichever animation is pending. A failed load-more steps page back, so the next pull asks
     * for the same page again. Rows already loaded stay, and the empty view appears only when the
     * list holds nothing.
     */
    private void finishOnFail() {
        DialogUtils.dismiss();
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
        if (homeInfoList.isEmpty()) {
            rl_emity.setVisibility(View.VISIBLE);
        }
    }

    //设置访问的地址和参数
    private HashMap<String, String> setBody() {
        // Building the body also opens the loading dialog, so every request, including refresh and
        // load-more, shows it until a callback dismisses it.
        DialogUtils.showDialog(this);
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "" + page);
        body.put("number", "" + number);
        body.put("invite_id", zhiId);
        return body;
    }

    /**
     * 请求网络
     */
    private void getLike() {
        // The response arrives in one of four callbacks: succeed parses rows, and error, failure
        // and jsonFail all fall back to finishOnFail.
        APIUtil.getResult("give_resume", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> o) {
                DialogUtils.dismiss();
                if (isLoadMore) {//加载更多
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {//清空数据
                    isRefresh = false;
                    // The list is cleared only after the new first page has arrived, so old rows
                    // stay on screen while a refresh runs and after it fails.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // Serializes the untyped body back to JSON and parses it again to map the generic
                // Object onto TuijianPersonBeen.
                TuijianPersonBeen zhiwei = gson.fromJson(gson.toJson(o.body()), new TypeToken<TuijianPersonBeen>() {
                }.getType());
                // num is the total row count across all pages, not the size of this page; the
                // load-more test compares against it.
                allNumber = Integer.parseInt(zhiwei.getNum());
                if (zhiwei.getMsg().size() != 0) {
                    for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                        // Each field becomes a string by concatenation with "", so a null getter
                        // result turns into the text "null"; the trailing "no" differs from the
                        // "cang" used by the collection fragment.
                        TuijianPersonEntity tp = new TuijianPersonEntity(zhiwei.getMsg().get(i).getId() + "",
                                zhiwei.getMsg().get(i).getUid() + "",
                                zhiwei.getMsg().get(i).getUsername() + "",
                                zhiwei.getMsg().get(i).getAge() + "",
                                zhiwei.getMsg().get(i).getGender() + "",
                                zhiwei.getMsg().get(i).getEducation() + "",
                                zhiwei.getMsg().get(i).getPosition() + "",
                                zhiwei.getMsg().get(i).getWork_year() + "",
                                zhiwei.getMsg().get(i).getSalary() + "",
                                zhiwei.getMsg().get(i).getTime() + "", "no");
                        homeInfoList.add(tp);
                    }
                    homeAdapter.notifyDataSetChanged();
                    rl_emity.setVisibility(View.GONE);
                } else {
                    // An empty page shows the empty view.
                    homeAdapter.notifyDataSetChanged();
                    rl_emity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> o) {
                // Finishing here keeps page and the flags consistent for the next gesture.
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

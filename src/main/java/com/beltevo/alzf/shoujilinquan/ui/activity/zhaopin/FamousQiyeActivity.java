/*
 * Shows a paged list of companies from the "famous_company_area" endpoint in a RecyclerView, with
 * pull-to-refresh and load-more. onCreate sets up the toolbar and calls inview, which starts the
 * first request and wires up the adapter and the two refresh listeners. Every request goes through
 * getshow_mingqi, which sends the current page and page size built by setBody. Its success
 * callback turns the reply into row entities and appends them to homeInfoList. The isRefresh and
 * isLoadMore flags tell the callbacks which indicator to close, whether to clear the list first,
 * and, on failure, whether to step page back.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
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
import com.beltevo.alzf.shoujilinquan.adapter.FamousQiyelistAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.FamousQiyelistEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.FamousQiyelistBeen;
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

public class FamousQiyeActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows handed to the adapter; each successful reply appends to it, and only a refresh clears
     * it.
     */
    List<FamousQiyelistEntity> homeInfoList = new ArrayList<>();
    FamousQiyelistAdapter homeAdapter;
    Context context;
    Gson gson = new Gson();
    /**
     * Zero-based index of the page to request: refresh resets it, load-more advances it, and a
     * failed load-more steps it back.
     */
    int page = 0;
    /**
     * Page size sent with every request; with page it decides whether more rows exist.
     */
    int number = 10;
    /**
     * Total row count from the server's num field, updated by each successful reply; it is 0 until
     * the first reply, so a load-more before then shows the end-of-list toast because (0 + 1) * 10
     * < 0 is false.
     */
    int allNumber;
    /**
     * Mark which gesture started the current request; the callback that finishes that request
     * clears the flag.
     */
    boolean isRefresh;
    boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_qiye);
        ButterKnife.bind(this);
        context = this;
        toolbar.setMainTitle("名企招聘")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        inview();
    }

    private void inview() {
        // The progress dialog is shown only for the first load, and every callback dismisses it;
        // refresh and load-more use the layout's own indicators.
        DialogUtils.showDialog(this);
        getshow_mingqi();
        //布局管理器
        ManageUtils.setVerticalManage(recyclerview, 0X01);
        homeAdapter = new FamousQiyelistAdapter(homeInfoList, context);
        recyclerview.setAdapter(homeAdapter);
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts at page 0, but the list is only cleared when the reply
                // succeeds, so a failed refresh keeps the old rows.
                page = 0;
                getshow_mingqi();
            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Another page exists while fewer than allNumber rows are loaded. For example, 25
                // rows at 10 per page give pages 0 to 2 and 20 rows give pages 0 and 1, then the
                // toast shows.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getshow_mingqi();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // Both values are sent as strings; for example, page 2 with size 10 gives page "2" and
        // number "10".
        body.put("page", page + "");
        body.put("number", number + "");
        return body;
    }

    private void getshow_mingqi() {
        APIUtil.getResult("famous_company_area", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> call) {
                DialogUtils.dismiss();
                Log.e("body", gson.toJson(call.body()));
                if (isLoadMore) {
                    isLoadMore = false;
                    // The load-more indicator closes after a delay of 1000 milliseconds.
                    smartRefreshLayout.finishLoadMore(1000);
                }

                if (isRefresh) {
                    isRefresh = false;
                    // Clearing before the loop makes a refresh replace the rows instead of adding
                    // page 0 after them.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The body arrives as a generic object, so it is written back to JSON and read
                // again into the typed bean.
                FamousQiyelistBeen homeLikeBean = gson.fromJson(gson.toJson(call.body()), new TypeToken<FamousQiyelistBeen>() {
                }.getType());
                allNumber = Integer.parseInt(homeLikeBean.getNum());

                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Each value is joined with an empty string to turn it into text, so a
                        // null value becomes the text "null".
                        FamousQiyelistEntity fqe = new FamousQiyelistEntity(homeLikeBean.getMsg().get(i).getId() + "",
                                homeLikeBean.getMsg().get(i).getName() + "",
                                homeLikeBean.getMsg().get(i).getLogo() + "",
                                homeLikeBean.getMsg().get(i).getAddress() + "",
                                homeLikeBean.getMsg().get(i).getProfession() + "",
                                homeLikeBean.getMsg().get(i).getType() + "",
                                homeLikeBean.getMsg().get(i).getTitle() + "",
                                homeLikeBean.getMsg().get(i).getOf_num() + "");
                        homeInfoList.add(fqe);
                    }
                    homeAdapter.notifyDataSetChanged();
                } else {
                    // An empty page adds nothing, but a refresh may have cleared the list, so the
                    // adapter is still notified.
                    homeAdapter.notifyDataSetChanged();
                    ToastUtil.makeText(context, "暂无名企");
                }
            }

            @Override
            public void error(Response<Object> call) {
                DialogUtils.dismiss();
                finishOnFail();
            }

            @Override
            public void failure(Throwable throwable) {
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
     * All three failure callbacks use this method: it closes whichever indicator is open and
     * leaves the list unchanged.
     */
    private void finishOnFail() {
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the page++ from onLoadMore so the next load-more asks for the same page
            // again; a failed request for page 3 leaves page at 2.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}

/*
 * Shows a paged pull-to-refresh list in which each entry is built from an id, a name and a logo.
 * onCreate calls inview, which sets up the toolbar, requests page 0 through getLike and wires the
 * refresh and load-more listeners. getLike builds the body with setBody, which also opens the
 * loading dialog, and sends it with the Retrofit post_show_othersawme call. The listeners set
 * isRefresh or isLoadMore and move page. The callback reads these flags to close the right
 * indicator and clears flist on refresh before adding the new rows.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.FamousQiyeAdapter2;
import com.beltevo.alzf.shoujilinquan.entity.FamousQiyeEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.MingqiBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 谁看过我
 */

public class QueryOthersawMeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    FamousQiyeAdapter2 homeAdapter;
    /**
     * The callback appends to this list and clears it on refresh, then calls notifyDataSetChanged
     * on the adapter built from it.
     */
    List<FamousQiyeEntity> flist = new ArrayList<>();
    Gson gson = new Gson();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The listeners set these flags and the callbacks clear them; both are false for the first
     * load started from inview.
     */
    boolean isLoadMore;
    boolean isRefresh;

    /**
     * page is zero-based and number is the page size. allNumber stays 0 until a reply arrives, so
     * an early load-more reaches the end toast.
     */
    int page = 0;
    int number = 10;
    int allNumber;
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_othersaw_me);
        ButterKnife.bind(this);
        context = this;
        inview();
    }

    private void inview() {
        toolbar.setMainTitle("谁看过我")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The request starts before the adapter exists, but enqueue delivers the reply later, and
        // by then homeAdapter has been created.
        getLike();
        ManageUtils.setVerticalManage(recyclerview, 1);
        homeAdapter = new FamousQiyeAdapter2(flist, context);
        recyclerview.setAdapter(homeAdapter);

        //刷新组件控件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // Old rows are cleared only when the refresh reply succeeds, so a failed refresh
                // keeps them on screen.
                page=0;
                getLike();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                // Pages run from 0 until the loaded rows reach allNumber, so 25 rows at 10 per
                // page gives pages 0 to 2 and 20 rows gives pages 0 to 1.
                if ((page+1)*number<allNumber){
                    page++;
                    getLike();
                }else {
                    // No request is sent in this branch, so the flag is reset here rather than in
                    // a callback.
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context,"已经到底啦！");
                }
            }
        });

    }

    /**
     * Every request opens the dialog here, including refresh and load-more. The callback closes it
     * through DialogUtils.dismiss or finishOnFail.
     */
    private HashMap<String, String> setBody() {
        DialogUtils.showDialog(this);
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "" + page);
        body.put("number", "" + number);
        body.put("uid", "" + SharedPreferencesUtils.getUid(context));
        Log.e("bodyothersee", "" + body.toString());
        return body;
    }

    /**
     * A failed load-more steps page back, for example from 1 to 0, so the next attempt asks for
     * page 1 again.
     */
    private void finishOnFail() {
        DialogUtils.dismiss();
        if (isLoadMore){
            isLoadMore=false;
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        if (isRefresh){
            isRefresh=false;
            smartRefreshLayout.finishRefresh();
        }
    }

    public void getLike() {
        // setBody returns a String map. The raw cast lets it be passed where an Object map is
        // expected, which works because generics are erased at runtime.
        Call<Object> call = RetrofitFactory.getInstance().post_show_othersawme((HashMap<String, Object>) (HashMap) setBody());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Successful responses are handled here. For other responses the dialog and
                // indicators are closed in the else branch.
                if (response.isSuccessful()) {
                    DialogUtils.dismiss();
                    // The flags are checked before parsing, so a refresh clears flist before the
                    // page-0 rows are added.
                    if (isLoadMore){
                        isLoadMore=false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    if (isRefresh){
                        isRefresh=false;
                        flist.clear();
                        smartRefreshLayout.finishRefresh(1000);
                    }
                    // The body is a generic Object, so it is serialised back to JSON and parsed
                    // into MingqiBeen; its getNum already returns an int.
                    MingqiBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<MingqiBeen>() {
                    }.getType());
                    allNumber=zhiwei.getNum();
                    if (zhiwei.getMsg().size()>0) {
                        for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                            FamousQiyeEntity fe = new FamousQiyeEntity(zhiwei.getMsg().get(i).getId() + "",
                                    zhiwei.getMsg().get(i).getName() + "",
                                    zhiwei.getMsg().get(i).getLogo() + "");
                            flist.add(fe);
                        }
                        rl_emity.setVisibility(View.GONE);
                        homeAdapter.notifyDataSetChanged();
                    }else {
                        // An empty page shows the empty view while rows from earlier pages stay
                        // listed.
                        rl_emity.setVisibility(View.VISIBLE);
                        homeAdapter.notifyDataSetChanged();
                    }
                } else {
                    finishOnFail();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                finishOnFail();
                // Network failure closes the dialog and any refresh or load-more indicator, and
                // shows the empty view.
                rl_emity.setVisibility(View.VISIBLE);
            }
        });
    }
}

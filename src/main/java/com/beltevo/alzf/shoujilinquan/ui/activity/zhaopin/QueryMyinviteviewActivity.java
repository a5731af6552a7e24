/*
 * Lists invitations page by page, with pull-to-refresh and load-more. The intent extra "type"
 * chooses the title and actiontype: "myinvite" gives invite_list, and any other value gives
 * resume_list. Each request posts page, number, uid and actiontype to "invitation_info" through
 * APIUtil. Its rows are appended to homeInfoList, which backs InviteViewAdapter. The flags
 * isRefresh and isLoadMore record which gesture started a request, so the callback can end that
 * gesture, clear the list on refresh, or step page back on failure, and allNumber from the latest
 * reply limits load-more.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.InviteViewAdapter;
import com.beltevo.alzf.shoujilinquan.entity.InvitemsgEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.InvitemessageBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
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

public class QueryMyinviteviewActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.tv_emityTitle)
    TextView tv_emityTitle;


    /**
     * The refresh and load-more listeners set these flags, and the callback clears them. The first
     * load from onCreate has both false, so it neither clears the list nor ends a gesture.
     */
    boolean isRefresh, isLoadMore;
    Context context;
    Intent intent;
    private String title;
    private String activitype;
    InviteViewAdapter homeAdapter;
    List<InvitemsgEntity> homeInfoList = new ArrayList<>();
    Gson gson = new Gson();

    int page = 0;
    int number = 10;
    /**
     * Total row count from the latest reply, 0 until one arrives. With allNumber 25 and number 10,
     * load-more moves page from 0 to 1 (10 < 25) and from 1 to 2 (20 < 25), then stops at page 2
     * because 30 is not below 25.
     */
    int allNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_myinviteview);
        ButterKnife.bind(this);
        context = this;

        intent= getIntent();
        String invitetype = intent.getStringExtra("type");
        // Any value other than "myinvite" falls through to the received-invitation list.
        if(invitetype.equals("myinvite")){
            title = "我的邀请记录";
            activitype = "invite_list";
        }else{
            title = "面试邀请";
            activitype = "resume_list";
        }

        this.toolbar.setMainTitle(title).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_emityTitle.setVisibility(View.GONE);
        DialogUtils.showDialog(context);
        getLike();

        ManageUtils.setVerticalManage(rv_workhome_data, 1);
        // The adapter shares the homeInfoList instance, so the list is only cleared and appended
        // in place before notifyDataSetChanged and never reassigned.
        homeAdapter = new InviteViewAdapter(homeInfoList, context);
        rv_workhome_data.setAdapter(homeAdapter);

        sr_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Old rows are cleared only when the reply succeeds, so they stay on screen during
                // the request and remain if it fails.
                page = 0;
                getLike();
            }
        });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // load the next page only while the total count says more pages exist
                if ((page + 1) * number < allNumber) {
                    // page advances before the request. finishOnFail steps it back, so a retry
                    // asks for the same page again.
                    page++;
                    getLike();
                } else {
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
    }


    /**
     * page is read when the request is built, so it picks up the reset or increment made just
     * before getLike.
     */
    private HashMap<String, String> setBody() {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("number", number + "");
        map.put("uid", SharedPreferencesUtils.getUid(context) + "");
        map.put("actiontype", activitype);
        return map;
    }

    /**
     * Ends whichever gesture started the failed request. Only load-more rolls page back; a failed
     * refresh leaves page at 0.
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
        APIUtil.getResult("invitation_info", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("body", gson.toJson(response.body()));
                if (isLoadMore) {
                    isLoadMore = false;
                    // Passing 1000 delays closing the footer, and later the header, by 1000 ms.
                    sr_smartrefreshlayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // Clearing here, before the append below, makes a refresh replace the rows,
                    // while load-more adds to them.
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(1000);
                }
                InvitemessageBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<InvitemessageBeen>() {
                }.getType());
                // Taken from the reply's num string and kept for the load-more check.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Joining with "" turns null text fields into "null". The time value goes
                        // to the entity without that step.
                        InvitemsgEntity homeFourBean = new InvitemsgEntity("" + homeLikeBean.getMsg().get(i).getCompany_name(),
                                "" + homeLikeBean.getMsg().get(i).getLogo(),
                                "" + homeLikeBean.getMsg().get(i).getTitle(),
                                "" + homeLikeBean.getMsg().get(i).getId(),
                                "" + homeLikeBean.getMsg().get(i).getPosition(),
                                homeLikeBean.getMsg().get(i).getTime());
                        homeInfoList.add(homeFourBean);
                    }
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.GONE);
                } else {
                    // The empty-state text appears when nothing came back, including an empty
                    // later page, and is hidden again when a reply has rows.
                    tv_emityTitle.setVisibility(View.VISIBLE);
                    homeAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                finishOnFail();
                // The empty-state text is shown on any failure, even when rows from earlier pages
                // are still listed.
                tv_emityTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emityTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                finishOnFail();
                tv_emityTitle.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onClick(View v) {

    }
}

/*
 * Lists the résumés the current user has created and offers a toolbar button to add one. onCreate
 * sets the layout, binds the views and calls inview. inview sets up the toolbar, starts the
 * request and then attaches an adapter over homeInfoList. setBody also shows a progress dialog,
 * and each of the four callbacks dismisses it. On success each returned résumé becomes a
 * TuijianPersonEntity appended to the shared list. An empty result, a server error, a JSON failure
 * or a network failure each make rl_emity visible instead.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonalJIanliBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class QueryAllPersonalJianliActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;

    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged.
     */
    List<TuijianPersonEntity> homeInfoList = new ArrayList<>();
    Context context;
    TuijianPersonAdapter2 homeAdapter;
    Gson gson = new Gson();
    boolean isRefresh;
    boolean isLoadMore;
    int page = 0;
    int number = 10;
    int allNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_all_personal_jianli);
        ButterKnife.bind(this);
        context = this;
        inview();
    }

    private void inview() {
        toolbar.setMainTitle("我创建的简历")
                .setLeftImage(R.drawable.back)
                .setRightTitleText("添加简历")
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens AddJianliActivity with two string extras: update_staus set to add
                        // and jianliId set to the literal 无. The key names must match the ones the
                        // receiving activity reads.
                        Intent intent1 = new Intent(QueryAllPersonalJianliActivity.this, AddJianliActivity.class);
                        intent1.putExtra("jianliId", "无");
                        intent1.putExtra("update_staus", "add");
                        startActivity(intent1);
                    }
                })
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The left toolbar action closes this screen, which returns the user to
                        // the previous activity on the back stack.
                        finish();
                    }
                });

        // The request starts before homeAdapter is assigned, and succeed calls
        // notifyDataSetChanged on it. This works only if the callback runs after inview has
        // returned.
        getLike();
        ManageUtils.setVerticalManage(recyclerview, LinearLayoutManager.VERTICAL);
        homeAdapter = new TuijianPersonAdapter2(homeInfoList, context);
        recyclerview.setAdapter(homeAdapter);
    }

    private HashMap<String, String> setBody() {
        // Because the dialog opens here, every call to setBody shows a dialog. Each of the four
        // callbacks then closes it with one dismiss.
        DialogUtils.showDialog(this);
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "get_all");
        // Appending "" converts the uid to a String, whatever type getUid returns.
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        return body;
    }

    private void getLike() {
        APIUtil.getResult("person_resume", setBody(), new RetrofitInterface() {

            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                PersonalJIanliBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonalJIanliBeen>() {
                }.getType());
                // parseInt throws NumberFormatException if num is null or is not a plain decimal
                // integer, and that happens inside the success callback.
                allNumber = Integer.parseInt(zhiwei.getNum());
                if (zhiwei.getMsg().size() != 0) {
                    for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                        // Null fields become the text "null", and the eleventh argument is always
                        // "yes".
                        TuijianPersonEntity tp = new TuijianPersonEntity("" + zhiwei.getMsg().get(i).getId(), "" + zhiwei.getMsg().get(i).getUid(),
                                "" + zhiwei.getMsg().get(i).getUsername(), "" + zhiwei.getMsg().get(i).getAge(), ""
                                + zhiwei.getMsg().get(i).getGender(), "" + zhiwei.getMsg().get(i).getEducation(), "" + zhiwei.getMsg().get(i).getExpected_position(),
                                "" + zhiwei.getMsg().get(i).getWork_year(), "" + zhiwei.getMsg().get(i).getSalary(), "" + zhiwei.getMsg().get(i).getTime(), "yes",
                                "" + zhiwei.getMsg().get(i).getIs_show());
                        homeInfoList.add(tp);
                    }
                    homeAdapter.notifyDataSetChanged();
                } else {
                    // With zero résumés nothing is added to the list, and the empty-state view is
                    // shown instead.
                    rl_emity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(Response<Object> response) {
                // Each failure path ends like an empty result: the dialog is dismissed, rl_emity
                // is shown, and the list is left unchanged.
                DialogUtils.dismiss();
                rl_emity.setVisibility(View.VISIBLE);
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
                rl_emity.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                rl_emity.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Toolbar clicks go through the anonymous listeners set in inview, not through this method.
     */
    @Override
    public void onClick(View view) {

    }

}

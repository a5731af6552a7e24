/*
 * Lists résumés page by page with three optional filters. Each request carries page, number and
 * whichever of education, expected_profession and work_year are set. choose() changes a filter and
 * restarts from page 0 as a refresh, while the pull handlers move page. All requests share one
 * callback, which uses isRefresh and isLoadMore to replace or append rows and stop the right
 * spinner; onFailed undoes a failed pull. The position filter's choices arrive separately from
 * showHotzhiwei and are appended to zhiweis and zhiweiIds.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianPersonAdapter2;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.TuijianPersonEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianPersonBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ZhiweiTypeBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人才简历: the public résumés (MyAPI.post_show_tuijianPerson), ten per page, filtered by education,
 * position category (a hot position of MyAPI.post_showHotzhiwei) and work experience picked from the
 * three header labels.
 */
public class JianliMessageActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    TuijianPersonAdapter2 homeAdapter;
    List<TuijianPersonEntity> homeInfoList = new ArrayList<>();
    Context context;
    Gson gson = new Gson();
    int page = 0;//页码
    int number = 10;
    /**
     * Total from the last successful response. onLoadMore stops once (page + 1) * number is no
     * longer below it.
     */
    int allNumber;//数据总条数
    boolean isRefresh;
    boolean isLoadMore;
    //筛选条件 (the names of the resume's own fields), "不限" (the first item) removes the filter
    String education, expected_profession, work_year;
    /**
     * Index 0 of this array and of nianxian is the "no filter" entry; choose() maps it to null.
     */
    String[] xueli = {"不限", "小学", "初中", "高中/中专", "大专", "本科", "硕士及以上"};
    String[] nianxian = {"不限", "应届毕业生", "1年工作经验", "1-3年工作经验", "3-5年工作经验", "5-8年工作经验", "8年工作经验及以上"};
    /**
     * zhiweis and zhiweiIds are parallel: the label at index i sends the id at the same index, and
     * index 0 pairs "不限" with null.
     */
    List<String> zhiweis = new ArrayList<>();
    List<String> zhiweiIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianli_message);
        ButterKnife.bind(this);
        context = this;
        toolbar.setMainTitle("人才简历").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        inview();
    }

    private void inview() {
        rl_emity.setVisibility(View.GONE);
        // These seed entries go in before showHotzhiwei is started, so the hot positions land from
        // index 1 on and stay aligned with zhiweiIds.
        zhiweis.add("不限");
        zhiweiIds.add(null);
        showHotzhiwei();
        DialogUtils.showDialog(this);
        // Started before homeAdapter is assigned below; the callback relies on it being set by the
        // time the result arrives.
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
                // Example: with allNumber 15, page moves from 0 to 1 because 10 < 15, then 20 < 15
                // fails and the toast shows.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });
        tv_xueli.setOnClickListener(this);
        tv_zhiwei.setOnClickListener(this);
        tv_jingyan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xueli:
                choose(tv_xueli, "学历", xueli);
                break;
            case R.id.tv_zhiwei:
                // The position list is copied from zhiweis at click time, so if the hot positions
                // have not arrived yet, only "不限" is offered.
                choose(tv_zhiwei, "职位", zhiweis.toArray(new String[zhiweis.size()]));
                break;
            case R.id.tv_jingyan:
                choose(tv_jingyan, "经验", nianxian);
                break;
        }
    }

    //选中一项后显示在标签上, 从第一页重新查询
    private void choose(final TextView label, final String name, final String[] items) {
        new AlertDialog.Builder(this).setTitle(name).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing which 0 clears the filter and resets the label to the dialog title, for
                // example back to "学历". Any other item, such as which 5 in xueli, puts "本科" on the
                // label and into education.
                String value = which == 0 ? null : items[which];
                label.setText(value == null ? name : value);
                if (label == tv_xueli) {
                    education = value;
                } else if (label == tv_zhiwei) {
                    // The position filter sends the id at the same index, not the label text;
                    // index 0 yields null.
                    expected_profession = zhiweiIds.get(which);
                } else {
                    // Any label other than the first two is treated as the experience filter.
                    work_year = value;
                }
                // A filter change counts as a refresh, so the callback clears the old rows instead
                // of appending to them.
                isRefresh = true;
                page = 0;
                // No pull spinner is active for a filter change, so the loading dialog shows
                // progress until the callback dismisses it.
                DialogUtils.showDialog(context);
                getLike();
            }
        }).show();
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "" + page);
        body.put("number", "" + number);
        // Unset filters are left out of the body rather than sent empty.
        if (education != null) body.put("education", education);
        if (expected_profession != null) body.put("expected_profession", expected_profession);
        if (work_year != null) body.put("work_year", work_year);
        return body;
    }

    private void getLike() {
        // The String map is passed through a raw HashMap cast to fit the Object-valued parameter;
        // the entries themselves are unchanged.
        RetrofitFactory.getInstance().post_show_tuijianPerson((HashMap<String, Object>) (HashMap) setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> o) {
                // A non-2xx HTTP response is handled like a network failure, and onFailed
                // dismisses the dialog in that case too.
                if (!o.isSuccessful()) {
                    onFailed();
                    return;
                }
                DialogUtils.dismiss();
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;
                    // Rows are cleared only once the new page has arrived, so a refresh or filter
                    // change keeps showing the old list until then.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                TuijianPersonBeen zhiwei = gson.fromJson(gson.toJson(o.body()), new TypeToken<TuijianPersonBeen>() {
                }.getType());
                // num must be an integer string; it resets allNumber for the current filters.
                allNumber = Integer.parseInt(zhiwei.getNum());
                for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                    // Each field becomes a String via + "", and the final "no" is the same for
                    // every row.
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
                rl_emity.setVisibility(homeInfoList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                onFailed();
            }
        });
    }

    private void onFailed() {
        DialogUtils.dismiss();
        // A failed refresh, including a failed filter change, leaves an empty list with the
        // placeholder shown.
        if (isRefresh) {
            isRefresh = false;
            homeInfoList.clear();
            homeAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh(1000);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Steps back over the page++ of the failed load-more, so the next attempt asks for the
            // same page.
            page--;
            smartRefreshLayout.finishLoadMore(1000);
        }
        rl_emity.setVisibility(homeInfoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //热门职位, the choices of the position filter
    private void showHotzhiwei() {
        HashMap<String, String> body = new HashMap<>();
        // Hot positions always come from category 3, independent of the résumé filters.
        body.put("classification_id", "3");
        RetrofitFactory.getInstance().post_showHotzhiwei((HashMap<String, Object>) (HashMap) body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-2xx reply is ignored here and a network failure does nothing either; in
                // both cases the position filter offers only "不限".
                if (!response.isSuccessful()) return;
                ZhiweiTypeBeen zhiwei = gson.fromJson(gson.toJson(response.body()), new TypeToken<ZhiweiTypeBeen>() {
                }.getType());
                for (int i = 0; i < zhiwei.getMsg().size(); i++) {
                    // Label and id are appended in the same loop step, which keeps the two lists
                    // index-aligned.
                    zhiweis.add(zhiwei.getMsg().get(i).getSubcategory() + "");
                    zhiweiIds.add(zhiwei.getMsg().get(i).getId() + "");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }
}

/*
 * Shows a job-search screen: a pull-to-refresh list of recommended positions under a header of
 * shortcuts, plus a résumé count and a résumé refresh button. onCreate binds the views, builds the
 * header and the list adapters in inview, and then requests the count. The header has to exist
 * first, because the count callback writes into tv_jianli_finish. The list is paged through
 * getLike, and the refresh and load-more listeners share page, number and allNumber. The isRefresh
 * and isLoadMore flags tell the shared success and failure paths which spinner to close, and
 * onClick sends header taps to other screens or to post_shuxin.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.PersonalJIanliBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.SuccessBeen;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.TuijianZhiweiBeen;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;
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
 * 我的求职Activity
 */
public class MyqiuzhiActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    Context context;
    /**
     * Stays null until the count request succeeds; onClick treats null like zero, so the refresh
     * button is refused until then.
     */
    public Double jinaliNum;
    /**
     * Assigned in setHeadView rather than by binding, because this view lives in the list header,
     * not in the activity layout.
     */
    public TextView tv_jianli_finish;


    //上啦显示用的
    Gson gson = new Gson();
    /**
     * Set by a listener before its request and cleared by whichever callback handles the reply, so
     * success and failure know whether to close the refresh header or the load-more footer; both
     * false means the first load.
     */
    boolean isRefresh, isLoadMore;
    /**
     * page is zero-based and is sent with number as the page size; allNumber holds the server's
     * total, is updated on every successful page and is read by the load-more test.
     */
    int page = 0, allNumber, number = 10;
    TuijianZhiweiAdapter homeAdapter;

    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Backing list shared with homeAdapter; load more appends rows to it, and only a successful
     * refresh clears it.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqiuzhi);
        ButterKnife.bind(this);
        context = this;
        toolbar.setMainTitle("我的求职")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyqiuzhiActivity.this.finish();
                    }
                });
        // inview runs before show_jianliNum so that the header's tv_jianli_finish exists when the
        // count callback sets its text.
        inview();
        show_jianliNum();
        tv_shuaxin.setOnClickListener(this);
    }
    private void inview() {
        // Requests page 0 for the first fill; neither flag is set, so its callbacks close no
        // spinner.
        getLike();
        ManageUtils.setVerticalManage(rv_workhome_data,1);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList, context);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(homeAdapter);
        // The wrapper puts the header at position 0, ahead of homeAdapter's rows.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_workhome_data.setAdapter(headerAndFooterWrapper);
        sr_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Goes back to the first page; the old rows stay on screen until succeed clears
                // them when the reply arrives.
                page = 0;
                getLike();
            }
        });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the check and cleared again in the else branch, where no
                // request is made.
                isLoadMore = true;
                // Another page is fetched while fewer than allNumber rows are loaded: 25 rows at
                // 10 per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if ((page + 1) * number < allNumber) {
                    page++;
                    getLike();
                } else {
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context,"已经到底啦！");
                }
            }
        });
    }


    /**
     * 设置头部
     *
     * @return
     */
    private View setHeadView() {
        // Inflated with the RecyclerView as parent and attachToRoot false, so the list supplies
        // the layout params while the wrapper adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.head_myqiuzhi_view, rv_workhome_data, false);
        tv_jianli_finish = view.findViewById(R.id.tv_jianli_finish);
        ImageView iv_updateJianli=view.findViewById(R.id.iv_updateJianli);
        TextView tv_wansahgn2=view.findViewById(R.id.tv_wansahgn2);
        TextView tv_saw_other=view.findViewById(R.id.tv_saw_other);
        TextView tv_zhiwei_collect=view.findViewById(R.id.tv_zhiwei_collect);
        TextView tv_yingping_Record=view.findViewById(R.id.tv_yingping_Record);
        TextView tv_mianshi_yaoqing=view.findViewById(R.id.tv_mianshi_yaoqing);
        // All seven header views go to this activity's onClick, which switches on the view id.
        tv_wansahgn2.setOnClickListener(this);
        iv_updateJianli.setOnClickListener(this);
        tv_mianshi_yaoqing.setOnClickListener(this);
        tv_jianli_finish.setOnClickListener(this);
        tv_saw_other.setOnClickListener(this);
        tv_zhiwei_collect.setOnClickListener(this);
        tv_yingping_Record.setOnClickListener(this);
        return view;
    }


    /**
     * page is read when the body is built, so callers change page before calling getLike; for
     * example, the second load more sends page=2 and number=10.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("number", number + "");
        params.put("classification_id", "3");
        return params;
    }
    private void getLike() {
        APIUtil.getResult("recommend_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                DialogUtils.dismiss();
                Log.e("body", "" + gson.toJson(objectResponse.body()));
                if (isLoadMore) {
                    isLoadMore = false;
                    sr_smartrefreshlayout.finishLoadMore(1000);
                }
                if (isRefresh) {
                    isRefresh = false;

                    // Clearing here, after the reply, rather than in onRefresh keeps the old rows
                    // visible during the request; the new page 0 rows are then appended.
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(1000);
                }
                // The body arrives as a generic Object, so it is written back to JSON and parsed
                // again into TuijianZhiweiBeen.
                TuijianZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(objectResponse.body()),
                        new TypeToken<TuijianZhiweiBeen>() {
                        }.getType());
                // The total is taken again from every page, so the load-more limit follows the
                // latest server count.
                allNumber = Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Concatenating with "" turns each field into a String, and a null field
                        // becomes the text "null"; the last two arguments are fixed at "no" and
                        // "3", and "3" matches classification_id in setBody.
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
                                homeLikeBean.getMsg().get(i).getTime() + "", "no", "3");
                        homeInfoList.add(tze);
                    }
                }
                // Notify the wrapper, not homeAdapter, so positions account for the header row; an
                // empty page is notified too, since a refresh may have cleared the list.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void error(Response<Object> objectResponse) {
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

    /**
     * Shared by the error, failure and jsonFail paths, and the list is left as it was. Undoing the
     * page increment lets the next pull retry the same page: from page 1, load more moves to 2,
     * the call fails, and page returns to 1.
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
        ToastUtil.makeText(context, "加载失败，请稍后重试");
    }




    /**
     * Building the body also shows the loading dialog, which both onResponse and onFailure
     * dismiss; the uid comes from stored preferences.
     */
    private HashMap<String, String> setjianliNumBody() {
        DialogUtils.showDialog(MyqiuzhiActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("actiontype", "get_all");
        params.put("uid", SharedPreferencesUtils.getUid(context) + "");
        Log.e("bbb", "" + params.toString());
        return params;
    }


    /**
     * 请求个人简历数据
     */
    public void show_jianliNum() {
        // The String map is cast through the raw HashMap type to fit a HashMap<String, Object>
        // parameter; this works because generic types are erased at runtime.
        RetrofitFactory.getInstance()
                .post_show_personalJianli((HashMap<String, Object>) (HashMap) setjianliNumBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        // A non-2xx reply does not update the header text.
                        if (response.isSuccessful()) {
                            PersonalJIanliBeen zhiwei = gson.fromJson(gson.toJson(response.body())
                                    , new TypeToken<PersonalJIanliBeen>() {
                                    }.getType());
                            // The count is parsed as a double because Gson may give numbers like
                            // "2.0", and the else branch shows its integer value.
                            jinaliNum = Double.parseDouble(zhiwei.getNum());
                            Log.e("num", "" + zhiwei.getNum());
                            // A count of zero or below shows the create prompt, and jinaliNum
                            // keeps that value, so the refresh button is still refused.
                            if (Double.parseDouble(zhiwei.getNum()) <= 0) {
                                tv_jianli_finish.setText("您还没有简历额，赶快去创建简历吧");
                            } else {
                                tv_jianli_finish.setText("我已创建了简历：" + jinaliNum.intValue() + "个");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        DialogUtils.dismiss();
                    }
                });
    }
    /**
     * Like setjianliNumBody, this shows the loading dialog as a side effect, and each callback of
     * post_shuxin dismisses it.
     */
    private HashMap<String, String> setshuaixnBody() {
        DialogUtils.showDialog(MyqiuzhiActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("actiontype", "refresh");
        params.put("uid", SharedPreferencesUtils.getUid(context) + "");
        return params;
    }


    private void post_shuxin() {
        APIUtil.getResult("person_resume", setshuaixnBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> objectResponse) {
                DialogUtils.dismiss();
                SuccessBeen sc = gson.fromJson(gson.toJson(objectResponse.body()), new TypeToken<SuccessBeen>() {
                }.getType());
                // The code is accepted as "1" or "1.0" because a numeric code taken from the
                // generic body is written back as a double; any other code shows the server's msg.
                if (sc.getCode().equals("1") || sc.getCode().equals("1.0")) {
                    ToastUtil.makeText(MyqiuzhiActivity.this, "简历刷新成功！");
                } else {
                    ToastUtil.makeText(MyqiuzhiActivity.this, "" + sc.getMsg());
                }
            }

            // Failures only close the dialog and show no message.
            @Override
            public void error(Response<Object> objectResponse) {
                DialogUtils.dismiss();

            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }

        });
    }




    @Override
    public void onClick(View v) {
        // Three header entries (iv_updateJianli, tv_wansahgn2 and tv_jianli_finish) open the same
        // résumé list screen.
        switch (v.getId()) {
            //点击更新简历
            case R.id.iv_updateJianli:
                Intent intent=new Intent(MyqiuzhiActivity.this,QueryAllPersonalJianliActivity.class);
                startActivity(intent);
                break;
            //点击刷新
            case R.id.tv_shuaxin:
                // The refresh request is sent only after the count has loaded with a value above
                // zero.
                if (jinaliNum == null || jinaliNum <= 0) {
                    ToastUtil.makeText(MyqiuzhiActivity.this, "你还没有简历额");
                } else {
                    post_shuxin();
                }

                break;
            //点击我还没完善简历
            case R.id.tv_wansahgn2:
                Intent intent2=new Intent(MyqiuzhiActivity.this,QueryAllPersonalJianliActivity.class);
                startActivity(intent2);
                break;
            //查看我的简历
            case R.id.tv_jianli_finish:
                Intent intent3=new Intent(MyqiuzhiActivity.this,QueryAllPersonalJianliActivity.class);
                startActivity(intent3);
                break;
            //谁看过我
            case R.id.tv_saw_other:
                Intent intent4=new Intent(MyqiuzhiActivity.this,QueryOthersawMeActivity.class);
                startActivity(intent4);
                break;
            //职位收藏
            case R.id.tv_zhiwei_collect:
                Intent intent5= new Intent(MyqiuzhiActivity.this, MyCollectionFragment.class);
                startActivity(intent5);
                break;
            //应聘记录
            case R.id.tv_yingping_Record:
                Intent intent6=new Intent(MyqiuzhiActivity.this,QueryMytoudiRecordActivity.class);
                startActivity(intent6);
                break;
            //面试邀请
            case R.id.tv_mianshi_yaoqing:
                Intent intent7=new Intent(MyqiuzhiActivity.this,QueryMyinviteviewActivity.class);
                // This screen is the only one started with the "mianshi" type extra.
                intent7.putExtra("type","mianshi");
                startActivity(intent7);
                break;
        }
    }
}

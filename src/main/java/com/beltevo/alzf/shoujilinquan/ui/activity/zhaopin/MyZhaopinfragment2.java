/*
 * Shows a paged list of posted positions fetched from the "company_invite" endpoint, with
 * pull-to-refresh and load-more. onActivityCreated shows a dialog, requests page 0 and wires the
 * adapter and both listeners; each request is built by setBody from the current page, and the
 * success callback turns the response rows into TuijianZhiweiEntity items appended to
 * homeInfoList, which the adapter renders. The isRefresh and isLoadMore flags record which gesture
 * started a request, so the callback knows whether to clear the list and which spinner to stop.
 * allNumber, taken from every successful response, bounds load-more, and finishOnFail rolls the
 * page back when a request fails.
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

public class MyZhaopinfragment2 extends Fragment implements View.OnClickListener {

    /**
     * The adapter is built with this list instance and the code only ever clears or appends to it
     * in place, then calls notifyDataSetChanged.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_emity)
    RelativeLayout rl_emity;

    MyfabuZhiweiAdapter homeAdapter;

    Gson gson=new Gson();
    Context context;

    /**
     * Zero-based page index sent as "page": raised only by load-more, reset to 0 by refresh, and
     * lowered again when a load-more request fails.
     */
    int page=0;
    int number=10;
    /**
     * Total row count from the last response; it stays 0 until the first success, so a load-more
     * before then tests 1*10<0, which is false, and only shows the bottom toast.
     */
    int allNumber;

    boolean isRefresh;
    boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; ButterKnife.bind then fills the three
        // @BindView fields from it, and context is taken from this view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_my_zhaopin_fragment, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        DialogUtils.showDialog(context);
        // The success callback dereferences homeAdapter, which is assigned two lines below this
        // request.
        getLike();
        ManageUtils.setVerticalManage(recyclerview,1);
        homeAdapter=new MyfabuZhiweiAdapter(homeInfoList,context);
        recyclerview.setAdapter(homeAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting isRefresh makes the success callback clear the old rows before adding
                // the fresh page 0.
                isRefresh=true;
                page=0;
                getLike();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                // 25 rows at 10 per page give pages 0 to 2, 20 rows give pages 0 and 1.
                if((page+1)*number<allNumber){
                    // The page is advanced before the request, so finishOnFail can step it back
                    // and a retry asks for the same page.
                    page++;
                    getLike();
                }else{
                    smartRefreshLayout.finishLoadMore();
                    // No request is sent here, so isLoadMore is cleared again.
                    isLoadMore=false;
                    ToastUtil.makeText(context,"已经到底啦！");
                }
            }
        });

    }
    /**
     * Read on every getLike call, so the parameters reflect page as it is when the request is
     * sent; page and number go as decimal strings.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("number",""+number);
        map.put("uid",""+ SharedPreferencesUtils.getUid(context));
        map.put("statue","0");
        map.put("actiontype","get_all_person");
        return map;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * On success the spinners are stopped, the list is cleared if this was a refresh, and the new
     * rows are appended; the error, failure and jsonFail callbacks all dismiss the dialog, undo
     * the gesture state through finishOnFail and show the empty view.
     */
    private void getLike() {
        APIUtil.getResult("company_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> object) {
                DialogUtils.dismiss();
                Log.e("body",gson.toJson(object.body()));
                if(isLoadMore){
                    isLoadMore=false;
                    // The load-more spinner is closed after a 1000 ms delay; the refresh spinner
                    // below is closed the same way.
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if(isRefresh){
                    isRefresh=false;
                    // Clearing comes before the new rows are appended, so after a refresh the list
                    // holds only page 0.
                    homeInfoList.clear();
                    smartRefreshLayout.finishRefresh(1000);
                }
                // The body arrives as a plain Object, so it is turned back into JSON and parsed
                // again into the typed MyfabuZhiweiBeen.
                MyfabuZhiweiBeen homeLikeBean=gson.fromJson(gson.toJson(object.body()),
                        new TypeToken<MyfabuZhiweiBeen>() {}.getType());

                allNumber=Integer.parseInt(homeLikeBean.getNum());
                // An empty page shows the empty view only when no rows are listed.
                if(homeLikeBean.getMsg().size()==0){
                    rl_emity.setVisibility(homeInfoList.isEmpty()?View.VISIBLE:View.GONE);
                    homeAdapter.notifyDataSetChanged();
                }else{
                    rl_emity.setVisibility(View.GONE);
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Each field is concatenated with "" so it is passed as a String, and a
                        // null value becomes the text "null"; the eighth, tenth and twelfth
                        // arguments are fixed literals, not taken from the response.
                        TuijianZhiweiEntity item=new TuijianZhiweiEntity(
                                homeLikeBean.getMsg().get(i).getId()+"",
                                homeLikeBean.getMsg().get(i).getTitle()+"",
                                homeLikeBean.getMsg().get(i).getSalary()+"",
                                homeLikeBean.getMsg().get(i).getWorking_years()+"",
                                homeLikeBean.getMsg().get(i).getEducation()+"",
                                homeLikeBean.getMsg().get(i).getWelfare()+"",
                                homeLikeBean.getMsg().get(i).getFail_reason()+"",
                                "未通过",
                                homeLikeBean.getMsg().get(i).getCompany_id()+"",
                                "无",
                                homeLikeBean.getMsg().get(i).getTime()+"",
                                "all",
                                homeLikeBean.getMsg().get(i).getClassification_id()+"",
                                homeLikeBean.getMsg().get(i).getClose_rate()+"",
                                homeLikeBean.getMsg().get(i).getIs_del()+"",
                                homeLikeBean.getMsg().get(i).getTd_num()+""
                        );
                        homeInfoList.add(item);
                    }
                    homeAdapter.notifyDataSetChanged();
                }

            }
            @Override
            public void error(Response<Object> object) {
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
     * Example: a load-more from page 1 has already set page to 2; a failure brings it back to 1,
     * and finishLoadMore(false) closes the spinner as failed.
     */
    private void finishOnFail() {
        if(isLoadMore){
            isLoadMore=false;
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
        if(isRefresh){
            isRefresh=false;
            smartRefreshLayout.finishRefresh(false);
        }
    }





}

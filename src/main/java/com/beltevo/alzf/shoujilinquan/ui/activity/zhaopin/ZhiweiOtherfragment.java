/*
 * Shows one company's job list in a RecyclerView. onCreateView inflates the layout, binds the two
 * views with ButterKnife and keeps the view's Context. onActivityCreated then shows a dialog,
 * starts the request and attaches the adapter over homeInfoList. The request sends the action
 * get_all_company with the company id read from ZhiweiDetailFragment.gongId. On success each
 * returned item becomes a TuijianZhiweiEntity appended to homeInfoList, followed by one adapter
 * refresh, and every callback dismisses the dialog.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.TuijianZhiweiAdapter;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GongsiZhiweiBeen;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ZhiweiOtherfragment extends Fragment {

    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    /**
     * Built over homeInfoList in onActivityCreated; the success callback refreshes it after
     * appending rows.
     */
    TuijianZhiweiAdapter homeAdapter;
    /**
     * Used both to log the response and to convert it into GongsiZhiweiBeen.
     */
    Gson gson = new Gson();
    /**
     * Rows shown by the adapter; only the success callback adds to it.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    /**
     * Taken from the inflated view and used for the dialog and the adapter.
     */
    Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_qiye_zhiweifragment, container, false);
        // Fills the @BindView fields from the inflated view, so they are usable only after this
        // line.
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog opens before the request, and each of the four callbacks dismisses it.
        DialogUtils.showDialog(context);
        show_gongsi_zhiwei();

        ManageUtils.setVerticalManage(rv_workhome_data,1);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList,context);
        rv_workhome_data.setAdapter(homeAdapter);
    }
    /**
     * company_id is read from the static ZhiweiDetailFragment.gongId at the moment the request is
     * built.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "get_all_company");        //action type
        body.put("company_id",ZhiweiDetailFragment.gongId);

        return body;
    }
    /**
     * 获取公司职位
     */
    private void show_gongsi_zhiwei() {
        APIUtil.getResult("company_invite", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("body",gson.toJson(response.body()));
                // The body arrives as a plain Object, so it is turned back into JSON and parsed
                // again into GongsiZhiweiBeen through a TypeToken.
                GongsiZhiweiBeen  homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<GongsiZhiweiBeen>() {
                }.getType());
                // An empty msg list leaves both the list and the adapter untouched.
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Each value becomes a String by appending an empty string, so a null
                        // field turns into the text null; the tenth argument is always the fixed
                        // string yes.
                        TuijianZhiweiEntity tze = new TuijianZhiweiEntity(homeLikeBean.getMsg().get(i).getId() + "",
                                homeLikeBean.getMsg().get(i).getTitle() + "",
                                homeLikeBean.getMsg().get(i).getSalary() + "",
                                homeLikeBean.getMsg().get(i).getWorking_years() + "",
                                homeLikeBean.getMsg().get(i).getEducation() + "",
                                homeLikeBean.getMsg().get(i).getWelfare() + "",
                                homeLikeBean.getMsg().get(i).getSubcategory() + "",
                                homeLikeBean.getMsg().get(i).getCompany_id() + "",
                                homeLikeBean.getMsg().get(i).getTime() + "",
                                "yes",
                                homeLikeBean.getMsg().get(i).getClassification_id() + "",
                                homeLikeBean.getMsg().get(i).getClose_rate()+"");

                        homeInfoList.add(tze);
                    }
                    // One refresh after the loop covers all the appended rows.
                    homeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(Response<Object> response) {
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
}

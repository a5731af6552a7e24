/*
 * Shows a company's job postings in a vertical list inside a fragment. onCreateView inflates the
 * layout and binds its views. onActivityCreated empties the list, starts the request, then
 * attaches an adapter built over that same list. The request posts actiontype get_all_company with
 * the company id from the static QiyeDetailFragment.companyId. On success each returned posting
 * becomes a TuijianZhiweiEntity of strings that is appended to the list, and the adapter is
 * notified. The error, JSON-failure and network-failure callbacks do nothing, so the list stays as
 * it was.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class QiyeZhiweifragment extends Fragment {

    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;
    Context context;
    /**
     * The adapter receives this same instance, so adding entries here and then calling
     * notifyDataSetChanged is how rows appear on screen.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    TuijianZhiweiAdapter homeAdapter;
    Gson gson = new Gson();
    boolean isRefresh;
    boolean isLoadMore;
    int page = 0;
    int number = 10;
    int allNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_qiye_zhiweifragment, container, false);
        ButterKnife.bind(this, v);
        // Kept for the adapter, which is only built later in onActivityCreated.
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeInfoList.clear();
        // homeAdapter is assigned two lines after the request starts, and the success callback
        // uses it. The callback therefore has to run after this method returns, or it would find
        // homeAdapter null.
        show_gongsi_zhiwei();
        ManageUtils.setVerticalManage(rv_workhome_data, LinearLayoutManager.VERTICAL);
        homeAdapter = new TuijianZhiweiAdapter(homeInfoList,context);
        rv_workhome_data.setAdapter(homeAdapter);
    }
    private HashMap<String,String> setBody(){
        HashMap<String,String> body=new HashMap<>();
        body.put("actiontype","get_all_company");
        // This reads a static field of QiyeDetailFragment, so that fragment must set the company
        // id before this body is built.
        body.put("company_id", QiyeDetailFragment.companyId);
        return  body;
    }

    private void show_gongsi_zhiwei(){
        APIUtil.getResult("company_invite", setBody(), new RetrofitInterface() {

            @Override
            public void succeed(Response<Object> response) {
                Log.e("body", gson.toJson(response.body()));
                // response.body() is typed as Object, so it is written back to JSON and parsed
                // again to map it onto GongsiZhiweiBeen.
                GongsiZhiweiBeen homeLikeBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<GongsiZhiweiBeen>() {
                }.getType());
                // With zero postings nothing is added and the adapter is not notified, so the list
                // stays empty and no placeholder is shown.
                if (homeLikeBean.getMsg().size() != 0) {
                    for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                        // Joining each value to "" turns numbers into text and a null field into
                        // the text "null". The tenth argument is always the literal "yes".
                        TuijianZhiweiEntity tze = new TuijianZhiweiEntity("" + homeLikeBean.getMsg().get(i).getId(), "" + homeLikeBean.getMsg().get(i).getTitle(), "" + homeLikeBean.getMsg().get(i).getSalary(), ""
                                + homeLikeBean.getMsg().get(i).getWorking_years(), "" + homeLikeBean.getMsg().get(i).getEducation(), "" + homeLikeBean.getMsg().get(i).getWelfare(), ""
                                + homeLikeBean.getMsg().get(i).getSubcategory(), "" + homeLikeBean.getMsg().get(i).getCompany_id(), "" + homeLikeBean.getMsg().get(i).getTime(), "yes",
                                "" + homeLikeBean.getMsg().get(i).getClassification_id(), "" + homeLikeBean.getMsg().get(i).getClose_rate());
                        // New items are appended; the list is cleared only when the activity is
                        // created, before the request starts.
                        homeInfoList.add(tze);
                    }
                    // A single notify after the loop redraws all appended rows at once rather than
                    // one row at a time.
                    homeAdapter.notifyDataSetChanged();
                }

            }

            // Left empty: a server error leaves the list unchanged and shows nothing to the user.
            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void jsonFail(Exception e) {
            }

            @Override
            public void failure(Throwable t) {
            }
        });
    }
}

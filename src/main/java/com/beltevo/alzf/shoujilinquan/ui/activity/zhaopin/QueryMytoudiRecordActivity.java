/*
 * Shows the user's toudi records as a paged list that supports pull-to-refresh and load-more.
 * onCreate binds the views, opens a loading dialog and requests page 0 through getLike. getLike
 * posts page, number and the stored uid to the my_resume_recode endpoint. The refresh and
 * load-more listeners set isRefresh or isLoadMore and move page before calling getLike. The reply
 * callbacks read those flags to close the matching indicator and, on refresh, to clear the list
 * before new rows are appended.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Context;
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
import com.beltevo.alzf.shoujilinquan.adapter.ToudiRecordAdapter;
import com.beltevo.alzf.shoujilinquan.entity.TuijianZhiweiEntity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ToudiRecordListBeen;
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

public class QueryMytoudiRecordActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_workhome_data)
    RecyclerView rv_workhome_data;
    Context context;
    /**
     * getLike appends rows to this list and clears it on refresh, then calls notifyDataSetChanged
     * on the adapter built from it.
     */
    List<TuijianZhiweiEntity> homeInfoList = new ArrayList<>();
    ToudiRecordAdapter homeAdapter;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout sr_smartrefreshlayout;

    @BindView(R.id.tv_emityTitle)
    TextView tv_emityTitle;

    /**
     * The listeners set these flags before a request and the callbacks clear them; both stay false
     * for the first load started from onCreate.
     */
    boolean isRefresh;
    boolean isLoadMore;

    Gson gson=new Gson();

    /**
     * page is zero-based and number is the page size sent with it. allNumber is the total from the
     * last successful reply and stays 0 until one arrives, so a load-more before then goes to the
     * end branch.
     */
    int page=0;
    int number=10;
    int allNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_mytoudi_record);
        ButterKnife.bind(this);
        context=this;
        toolbar.setMainTitle("应聘记录")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_emityTitle.setVisibility(View.GONE);

        // The dialog is opened only here, but every callback in getLike dismisses it, so later
        // refreshes and load-mores run without a dialog.
        DialogUtils.showDialog(context);
        getLike();
        ManageUtils.setVerticalManage(rv_workhome_data,1);
        homeAdapter=new ToudiRecordAdapter(homeInfoList,context);
        rv_workhome_data.setAdapter(homeAdapter);

        //刷新组件控件
        sr_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // Refresh restarts at page 0, but the old rows are cleared only when the reply
                // succeeds, so a failed refresh leaves them listed.
                page=0;
                getLike();
            }
        });
        sr_smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore=true;
                // More pages load while fewer than allNumber rows are loaded. 25 rows at 10 per
                // page give pages 0 to 2 (20 rows give 0 and 1), and then the end toast shows.
                if ((page+1)*number<allNumber){
                    page++;
                    getLike();
                }else {
                    // No request is sent in this branch, so no callback would clear the flag; it
                    // is reset here instead.
                    isLoadMore=false;
                    sr_smartrefreshlayout.finishLoadMore();
                    ToastUtil.makeText(context,"已经到底啦！");
                }
            }
        });
    }

    /**
     * The body reads the current page, so the listeners must change page before getLike builds it.
     */
    private HashMap<String,String> setBody(){
        HashMap<String,String> body=new HashMap<>();
        body.put("page",""+page);
        body.put("number",""+number);
        body.put("uid",""+ SharedPreferencesUtils.getUid(context));
        return body;
    }

    /**
     * Undoes the listener's changes after a failed request. A failed load-more steps page back
     * from 2 to 1, so the next load-more asks for page 2 again; refresh has already set page to 0.
     */
    private void finishOnFail() {
        if (isLoadMore){
            isLoadMore=false;
            page--;
            sr_smartrefreshlayout.finishLoadMore();
        }
        if (isRefresh){
            isRefresh=false;
            sr_smartrefreshlayout.finishRefresh();
        }
    }

    private void getLike() {
        APIUtil.getResult("my_resume_recode", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Log.e("body",""+gson.toJson(response.body()));
                // The flags are checked before parsing, so on refresh the list is cleared before
                // the page-0 rows are appended, and those rows replace the old ones.
                if (isLoadMore){
                    isLoadMore=false;
                    sr_smartrefreshlayout.finishLoadMore(1000);
                }
                if (isRefresh){
                    isRefresh=false;
                    homeInfoList.clear();
                    sr_smartrefreshlayout.finishRefresh(1000);
                }
                // The body arrives as a generic Object, so it is serialised back to JSON and
                // parsed into ToudiRecordListBeen.
                ToudiRecordListBeen homeLikeBean=gson.fromJson(gson.toJson(response.body()),new TypeToken<ToudiRecordListBeen>() {}.getType());

                // The total arrives as a string and is parsed into the number that the load-more
                // check compares against.
                allNumber=Integer.parseInt(homeLikeBean.getNum());
                if (homeLikeBean.getMsg().size()!=0){
                for (int i = 0; i < homeLikeBean.getMsg().size(); i++) {
                    // Each field is turned into text by concatenation, so a null field becomes the
                    // string null in the entity.
                    TuijianZhiweiEntity tze = new TuijianZhiweiEntity(homeLikeBean.getMsg().get(i).getId()+"", homeLikeBean.getMsg().get(i).getTitle()+"", homeLikeBean.getMsg().get(i).getSalary()+"", homeLikeBean.getMsg().get(i).getWorking_years()+"", homeLikeBean.getMsg().get(i).getEducation()+"", homeLikeBean.getMsg().get(i).getWelfare()+"", homeLikeBean.getMsg().get(i).getSubcategory()+"", homeLikeBean.getMsg().get(i).getLinkman()+"", homeLikeBean.getMsg().get(i).getCompany_id()+"", homeLikeBean.getMsg().get(i).getCompany_name()+"", homeLikeBean.getMsg().get(i).getTime()+"", "toudi",homeLikeBean.getMsg().get(i).getClassification_id()+"",homeLikeBean.getMsg().get(i).getClose_rate()+"",homeLikeBean.getMsg().get(i).getStatus()+"","1",homeLikeBean.getMsg().get(i).getResume_id()+"",homeLikeBean.getMsg().get(i).getRe_title()+"");
                    homeInfoList.add(tze);
                }
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.GONE);
                }else {
                    // An empty page shows the empty title even when earlier pages are already
                    // listed; a reply with rows hides it again.
                    homeAdapter.notifyDataSetChanged();
                    tv_emityTitle.setVisibility(View.VISIBLE);
                }
            }

            // Non-success replies, network failures and JSON failures take the same path: close
            // the dialog, undo the flags and page, and show the empty title.
            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                finishOnFail();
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
}

/*
 * Lists the entries that the get_product_release endpoint returns for the stored uid, and opens
 * IssueOtherActivity for a tapped one. initView sends a single request, and a blocking dialog is
 * shown while it is pending and closed by whichever callback fires. Each returned entry is copied
 * into an IssueInfo and added to the list the adapter shows. The click handler reads the ids back
 * from that same list by position.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.IssueAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class IssueActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_issue)
    RecyclerView rv_issue;

    IssueAdapter adapter;
    /**
     * The adapter shares this list, so a click position indexes straight into it; it is only ever
     * appended to.
     */
    List<IssueInfo> issueInfoList=new ArrayList<>();
    Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        toolbar.setMainTitle("我的发布")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_issue,1);

        adapter=new IssueAdapter(issueInfoList);
        rv_issue.setAdapter(adapter);
        rv_issue.addItemDecoration(new MyItemDecoration(1, R.color.text_home_gray));
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The item id is passed twice, under fabuid and under id.
                bundle.putString("fabuid",issueInfoList.get(position).getId());
                bundle.putBoolean("isXQ",true);
                bundle.putBoolean("isMy",true);
                bundle.putString("id",issueInfoList.get(position).getId());
                bundle.putString("type_name_id",issueInfoList.get(position).getType_name_id());
                bundle.putString("classification_id",issueInfoList.get(position).getClassification_id());
                // attributes becomes 4 when the type id is the string 204, and 3 for any other
                // value such as 201.
                if (issueInfoList.get(position).getType_name_id().equals("204")){
                    bundle.putInt("attributes",4);
                }else {
                    bundle.putInt("attributes",3);
                }
                IntentUtils.startActivity(IssueOtherActivity.class,bundle);
            }
        });
        getResult();

    }

    private HashMap<String,String> setBody() {
        // Because the dialog is shown here, every getResult call opens it before the request is
        // made; each of the four callbacks dismisses it.
        DialogUtils.showDialog(this);
        HashMap<String,String> body=new HashMap<>();
        body.put("uid",""+SharedPreferencesUtils.getUid(this));
        return body;
    }

    private void getResult() {
        APIUtil.getResult("get_product_release", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> object) {
                // Logs the whole body at error level, tagged with the endpoint name.
                Log.e("get_product_release",gson.toJson(object.body()));
                DialogUtils.dismiss();
                // Gson serialises the body back to JSON and reads it again as an IssueBean, whose
                // msg holds the list of entries.
                IssueBean issueBean=gson.fromJson(gson.toJson(object.body()),new TypeToken<IssueBean>(){}.getType());
                // With no entries, nothing is added and the adapter is not notified.
                if (issueBean.getMsg().size()!=0) {
                    for (int i = 0; i < issueBean.getMsg().size(); i++) {
                        IssueInfo issueInfo=new IssueInfo.Builder()
                                .setId(issueBean.getMsg().get(i).getId())
                                .setName(issueBean.getMsg().get(i).getName())
                                .setPrice(issueBean.getMsg().get(i).getAmount())
                                .setTime(issueBean.getMsg().get(i).getTime())
                                .setUrl(issueBean.getMsg().get(i).getImg1())
                                .setClassification_id(issueBean.getMsg().get(i).getClassification_id())
                                .setType_name_id(issueBean.getMsg().get(i).getType_name_id())
                                .build();
                        // Rows are appended rather than replaced, so the list grows by one for
                        // each returned entry.
                        issueInfoList.add(issueInfo);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // Errors and failures only close the dialog; the list and the screen stay as they
            // were.
            @Override
            public void error(Response<Object> object) {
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

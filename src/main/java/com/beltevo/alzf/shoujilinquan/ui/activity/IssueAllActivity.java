/*
 * Lets the user pick a type of post to publish. On creation it requests "release_img" and fills a
 * vertical RecyclerView with one IssueAllInfo per returned entry. Tapping a row stores that row's
 * id in type_name_id and requests "get_classification" for it. If more than one classification
 * comes back, their names and ids go into the parallel lists strings and ids, and a bottom popup
 * lets the user pick one; otherwise the publish screen opens at once. Both paths start
 * IssueRecruitActivity or IssueOtherActivity with a Bundle carrying the title, type id,
 * classification id and, for IssueOtherActivity, attributes.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.IssueAllAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueAllBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssuesBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class IssueAllActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_issue_all)
    RecyclerView rv_issue_all;
    IssueAllAdapter adapter;
    /**
     * Backs the RecyclerView adapter and is read by position in the click handlers, so a tapped
     * position always matches a row here.
     */
    List<IssueAllInfo> issueAllInfoList = new ArrayList<>();
    Gson gson = new Gson();
    PopupWindow popupWindow;
    /**
     * Classification names shown in the popup; ids holds the matching classification ids at the
     * same index, so getResult clears and fills both together.
     */
    List<String> strings = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    /**
     * Id of the last tapped type; setBody reads this field, so it has to be set before getResult
     * runs.
     */
    String type_name_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_all);
        // Binding must follow setContentView so toolbar and rv_issue_all exist before initView
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("选择发布")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ManageUtils.setVerticalManage(rv_issue_all, 5);
        adapter = new IssueAllAdapter(issueAllInfoList);
        rv_issue_all.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Set before getResult because the request body is built from this field through
                // setBody, not from the position.
                type_name_id = issueAllInfoList.get(position).getId();
                getResult(issueAllInfoList, position);
            }
        });
        // The list starts empty; rows appear only after this request succeeds and the adapter is
        // notified.
        getIssueResult();
    }


    /**
     * Builds a full-width popup at the bottom of the screen that lists the names in strings for
     * the type at position, and dims the current window while it is open. It relies on getResult
     * having filled strings and ids just before. When called from getResult, the list parameter is
     * the same list as the field, so both spellings read the same entries.
     */
    @SuppressLint("ResourceAsColor")
    public void showPopupWindow(List<IssueAllInfo> issueAllInfoList, final int position) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwind_issue_all, null);
        TextView tv_name = popupView.findViewById(R.id.tv_name);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_name.setText(IssueAllActivity.this.issueAllInfoList.get(position).getName() + "发布");
        tv_name.setVisibility(View.VISIBLE);
        tv_quxiao.setVisibility(View.VISIBLE);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView lv_issue_all = popupView.findViewById(R.id.lv_issue_all);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_popupwindow_issue_all, strings);
        lv_issue_all.setAdapter(adapter); //为listview设置适配器
        lv_issue_all.setSelection(0); //设置默认选中 从0开始
        lv_issue_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isXQ", false);
                bundle.putString("toolbarName", strings.get(i));
                bundle.putString("type_name_id", issueAllInfoList.get(position).getId());
                bundle.putString("classification_id", ids.get(i));
                //判断是否是找招聘
                if (IssueAllActivity.this.issueAllInfoList.get(position).getAttributes() == 6) {
                    IntentUtils.startActivity(IssueRecruitActivity.class, bundle);
                }
                else{
                    // Only this branch passes attributes on; an attributes value of 6 goes to
                    // IssueRecruitActivity without it.
                    bundle.putInt("attributes", IssueAllActivity.this.issueAllInfoList.get(position).getAttributes());
                    IntentUtils.startActivity(IssueOtherActivity.class, bundle);
                }
                // Dismissing here also runs the dismiss listener, which restores full window
                // opacity.
                popupWindow.dismiss();
            }
        });
        // The click listeners above read popupWindow only when a click happens, so this field is
        // set before any of them need it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        // Alpha 0.4 dims the current window behind the popup; onDismiss puts it back to 1, so the
        // two settings must stay paired.
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Requests the list of types with an empty body. The body arrives as an untyped Object, so it
     * is turned back into JSON and parsed into IssuesBean. Entries are appended rather than
     * replacing earlier ones; this is called only from initView. An empty msg list adds no rows
     * and skips the notify.
     */
    private void getIssueResult() {
        HashMap<String, String> body = new HashMap<>();
        APIUtil.getResult("release_img", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                IssuesBean issuesBean = gson.fromJson(gson.toJson(response.body()), IssuesBean.class);
                if (issuesBean.getMsg().size() != 0) {
                    for (int i = 0; i < issuesBean.getMsg().size(); i++) {
                        IssueAllInfo issueAllInfo = new IssueAllInfo(issuesBean.getMsg().get(i).getId(), issuesBean.getMsg().get(i).getImg(),
                                issuesBean.getMsg().get(i).getType_name(), issuesBean.getMsg().get(i).getAttributes());
                        issueAllInfoList.add(issueAllInfo);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable throwable) {

            }
        });
    }

    /**
     * Request body for get_classification, with a single entry taken from the type_name_id field.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type_name_id", type_name_id);
        return body;
    }

    /**
     * Fetches the classifications of the tapped type, then either shows the popup or starts the
     * publish screen directly.
     */
    private void getResult(final List<IssueAllInfo> issueAllInfoList, final int position) {
        Log.e("type_name_id", type_name_id);
        APIUtil.getResult("get_classification", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_product_release", gson.toJson(response.body()));
                // Cleared before parsing so a previous type's entries cannot appear in this popup
                // or shift the indexes into ids.
                strings.clear();
                ids.clear();
                IssueAllBean issueAllBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<IssueAllBean>() {
                }.getType());
                // More than one classification calls for a choice; with exactly one, or none, the
                // else branch skips the popup and sends classification_id "0".
                if (issueAllBean.getMsg().size() > 1) {
                    for (int i = 0; i < issueAllBean.getMsg().size(); i++) {
                        strings.add(issueAllBean.getMsg().get(i).getClassification());
                        ids.add(issueAllBean.getMsg().get(i).getId());
                    }
                    showPopupWindow(issueAllInfoList, position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("toolbarName", issueAllInfoList.get(position).getName());
                    bundle.putString("type_name_id", issueAllInfoList.get(position).getId());
                    bundle.putString("classification_id", "0");
                    bundle.putBoolean("isXQ", false);
                    // Type id "204" gets attributes 4 and any other id gets 3; for example, a type
                    // with id "12" opens with attributes 3.
                    if (issueAllInfoList.get(position).getId().equals("204")) {
                        bundle.putInt("attributes", 4);
                    } else {
                        bundle.putInt("attributes", 3);
                    }
                    IntentUtils.startActivity(IssueOtherActivity.class, bundle);
                }
            }

            @Override
            public void jsonFail(Exception e) {

            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable throwable) {

            }
        });
    }
}

/*
 * Lists the current user's locally stored headline history, read once from DBHelper by uid when
 * the screen opens. Tapping a row copies its fields into a Bundle and opens
 * NotificationContentActivity. A long press asks for confirmation, then deletes the record from
 * the database and from the list. The click handlers index this same list by position, so a
 * deletion must also remove the entry from it to keep positions in step.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.HeadlineAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HeadlineInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends BaseActvity {

    HeadlineAdapter adapter;
    /**
     * Replaced by the database result in initView before the adapter is created.
     */
    List<HeadlineInfo> headlineInfoList = new ArrayList<>();
    @BindView(R.id.rv_browsing_history)
    RecyclerView rv_browsing_history;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_history);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("浏览历史")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // uid goes in as a string, and the same string form is passed on delete so the removed row
        // matches the shown one.
        headlineInfoList = DBHelper.findAllHeadlineInfo(SharedPreferencesUtils.getUid(this)+"");
        LogUtil.e(new Gson().toJson(headlineInfoList));

        ManageUtils.setVerticalManage(rv_browsing_history, LinearLayoutManager.VERTICAL);
        adapter = new HeadlineAdapter(headlineInfoList);
        rv_browsing_history.setAdapter(adapter);
        // position indexes headlineInfoList directly, so this relies on the adapter's rows
        // following the list's order.
        adapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {

                // The keys used are title, time, content, id, url and www, with id carrying the
                // headline id.
                Bundle bundle = new Bundle();
                bundle.putString("title",headlineInfoList.get(position).getTitle());
                bundle.putString("time",headlineInfoList.get(position).getTime());
                bundle.putString("content",headlineInfoList.get(position).getContent());
                bundle.putString("id",headlineInfoList.get(position).getHeadlineid());
                bundle.putString("url",headlineInfoList.get(position).getUrl());
                bundle.putString("www",headlineInfoList.get(position).getWww());

                IntentUtils.startActivity(NotificationContentActivity.class,bundle);
            }
        });
        adapter.setOnViewLongClickListener(new BaseViewHolder.OnViewLongClickListener() {
            @Override
            public void onViewLongClick(View view, final int position) {
                new AlertDialog.Builder(BrowsingHistoryActivity.this)
                        .setTitle("是否删除")
                        .setMessage("确定删除该条浏览记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the database row, then removes the entry from
                                // headlineInfoList and refreshes the adapter.
                                DBHelper.delHeadlineInfo(SharedPreferencesUtils.getUid(BrowsingHistoryActivity.this)+"",headlineInfoList.get(position).getHeadlineid());
                                // Removing by index shifts later rows down by one, and
                                // notifyDataSetChanged redraws them all so their positions match
                                // the list again.
                                headlineInfoList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel does nothing: the dialog closes and the record stays.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }
}

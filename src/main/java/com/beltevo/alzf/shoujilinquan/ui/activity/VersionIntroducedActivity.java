/*
 * Shows a version notes screen: a ListView with a header inflated from head_version_introduced and
 * one row per string in stringList. onCreate fills the list in initData before initView wraps it
 * in an ArrayAdapter, so the adapter sees the entry without a later notify.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

import java.util.ArrayList;
import java.util.List;

public class VersionIntroducedActivity extends BaseActvity {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.lv_version_introduced)
    ListView lv_version_introduced;
    private TextView tv_version,tv_text;
    private List<String> stringList=new ArrayList<>();
    private ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_introduced);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true,"版本介绍");
        // The header is added before setAdapter because older ListView versions throw when a
        // header is added after the adapter is set.
        View headView=LayoutInflater.from(this).inflate(R.layout.head_version_introduced,null);
        lv_version_introduced.addHeaderView(headView);
        tv_version=(TextView) headView.findViewById(R.id.tv_version);
        tv_text=(TextView) headView.findViewById(R.id.tv_text);
        // With only a layout id, ArrayAdapter expects the root of item_version_introduced to be a
        // TextView and sets each string as its text.
        adapter=new ArrayAdapter<>(this,R.layout.item_version_introduced,stringList);
        lv_version_introduced.setAdapter(adapter);
    }

    private void initData() {
        stringList.add("新版本上线");
    }
}

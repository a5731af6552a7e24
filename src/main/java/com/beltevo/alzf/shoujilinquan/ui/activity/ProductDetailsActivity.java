/*
 * Sets up a details screen. onCreate binds the views and calls initView, which titles the action
 * bar and inflates a header layout into the ListView. It then attaches an EvaluateAdapter backed
 * by evaluateInfoList, which starts empty, so only the header shows until rows are added.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.EvaluateAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.EvaluateInfo;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 *
 */

public class ProductDetailsActivity extends BaseActvity {


    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.lv_product_details)
    ListView lv_product_details;

    EvaluateAdapter adapter;

    private List<EvaluateInfo> evaluateInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        actionBarView.initActionBar(true, "详情");
        // Inflated with a null parent, so the layout_ attributes on the header's root are not
        // applied.
        View headView = this.getLayoutInflater().inflate(R.layout.headview_product_details,null);
        // The header is added before setAdapter, which ListView requires on Android versions
        // before 4.4.
        lv_product_details.addHeaderView(headView);
        adapter = new EvaluateAdapter(evaluateInfoList,ProductDetailsActivity.this);
        lv_product_details.setAdapter(adapter);
    }
}

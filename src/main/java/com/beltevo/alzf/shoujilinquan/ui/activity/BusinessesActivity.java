/*
 * Shows the activity_businesses layout and, once ButterKnife has bound it, sets up the action bar
 * by passing true and the title field to initActionBar.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

/**
 * 【商户中心页面】
 */

public class BusinessesActivity extends BaseActvity {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businesses);
        // Binding must come before initView, which reads actionBarView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        actionBarView.initActionBar(true,title);
    }
}

/*
 * Shows the about screen: the layout is set, views bound, then the title bar and the body text are
 * filled with fixed text.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

/**
 * Static "about us" screen: a title bar and one text.
 */
public class AboutMyActivity extends BaseActvity {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_my);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        actionBarView.initActionBar(true, "关于我们");
        text.setText("手机临泉是一个本地生活服务平台，提供外卖点餐、商城购物、扶贫超市、分类信息发布和招聘求职等服务，" +
                "让您足不出户便捷享受身边的商家与服务。");
    }
}

/*
 * Shows a fixed screen about oranges: after the layout is set and views bound, the title bar gets
 * its title, the version label is built from the installed version name, and three texts get fixed
 * sentences.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

/**
 * Static screen about the app's oranges (points): the installed version and three texts.
 */
public class AboutOrangeActivity extends BaseActvity {

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_myself)
    TextView tv_myself;
    @BindView(R.id.tv_introduced)
    TextView tv_introduced;
    @BindView(R.id.tv_point)
    TextView tv_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_orange);
        // Bound fields stay null until this call, so the text setters below must come after it.
        ButterKnife.bind(this);
        actionBarView.initActionBar(true, "关于桔子");
        tv_version.setText("当前版本：" + getVersionName());
        tv_myself.setText("桔子是手机临泉为用户提供的消费奖励。");
        tv_introduced.setText("在平台消费、每日登录或参与活动都可获得桔子，桔子在桔子树上成熟后即可收取。");
        tv_point.setText("已成熟的桔子可在下单时抵扣，具体以订单页面显示为准。");
    }

    /**
     * Reads versionName for this app from the package manager; if the lookup fails it returns an
     * empty string, so the label ends right after its prefix.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

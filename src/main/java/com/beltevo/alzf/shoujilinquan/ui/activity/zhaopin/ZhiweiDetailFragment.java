/*
 * Copies its extras into the static ids before the first page is attached, then offers three tabs
 * that each put a new fragment into main_container. Because the ids are static, every open
 * instance of this screen shares one pair, and the instance that last ran setIds decides what the
 * fragments see.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * Position detail (an Activity despite its name), started with the String extras "zhiweiid" and
 * "gongsiid". Tabs switch main_container between the position, its company and the company's
 * other positions; those fragments read the ids from the static fields.
 */
public class ZhiweiDetailFragment extends BaseActvity {

    /**
     * Each is null when its extra is missing. Both keep their last values after this screen
     * finishes.
     */
    public static String zhiweiid;
    public static String gongId;

    MyToolbar toolbar;
    TabLayout tab_layout;
    /**
     * Kept so that setIds can read the same extras again in onRestart.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiwei_detail_fragment);
        intent = getIntent();
        // Runs before any replaceFragment, so the first page can read this screen's ids.
        setIds();
        toolbar = (MyToolbar) findViewById(R.id.toolbar);
        toolbar.setMainTitle("职位详情").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.addTab(tab_layout.newTab().setText("职位详情"));
        tab_layout.addTab(tab_layout.newTab().setText("公司信息"));
        tab_layout.addTab(tab_layout.newTab().setText("其他职位"));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the detail, 1 the company, and any other position, here only 2,
                // the other positions. Each tap builds a new fragment.
                if (tab.getPosition() == 0) {
                    replaceFragment(new ZhiweiXiangqingfragment());
                } else if (tab.getPosition() == 1) {
                    replaceFragment(new ZhiweiGongsifragment());
                } else {
                    replaceFragment(new ZhiweiOtherfragment());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does not reload its page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener was added after the tabs, so the first tab's automatic selection did not
        // reach it, and its page is placed here.
        replaceFragment(new ZhiweiXiangqingfragment());
    }

    // A related position opened from this screen overwrites the static ids; restore ours on return.
    @Override
    protected void onRestart() {
        super.onRestart();
        setIds();
    }

    /**
     * getStringExtra returns null for a missing key, so an intent without "gongsiid" sets gongId
     * to null instead of keeping an earlier screen's id.
     */
    private void setIds() {
        zhiweiid = intent.getStringExtra("zhiweiid");
        gongId = intent.getStringExtra("gongsiid");
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.commit();
    }
}

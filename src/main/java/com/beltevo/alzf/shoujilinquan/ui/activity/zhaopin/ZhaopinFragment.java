/*
 * Keeps the bottom bar on one of its two in-place tabs. Selecting tab 0 or 1 swaps a new fragment
 * into main_container and records its position in shown. Selecting tab 2, 3 or 4 starts the
 * matching screen, or LoginActivity when the stored uid is not positive, and then selects the tab
 * in shown again.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

/**
 * Job-board home (an Activity despite its name): a bottom tab bar switches main_container between
 * the job home (WorkHomefragment) and the publish menu (WorkFabufragment); its other tabs open the
 * seeker's page (MyqiuzhiActivity), the company's posts (MyZhaopinMangerActivity) and companies
 * (QueryMygongsiActivity), which nothing else starts, and fall back to the tab shown before.
 */
public class ZhaopinFragment extends BaseActvity {

    TabLayout tab_layout;
    /**
     * Position of the tab whose page is in main_container, either 0 or 1. The default 0 matches
     * the home page placed at the end of onCreate.
     */
    int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_fragment);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.addTab(tab_layout.newTab().setText("找工作"));
        tab_layout.addTab(tab_layout.newTab().setText("发布"));
        tab_layout.addTab(tab_layout.newTab().setText("我的求职"));
        tab_layout.addTab(tab_layout.newTab().setText("我的招聘"));
        tab_layout.addTab(tab_layout.newTab().setText("我的企业"));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() < 2) {
                    shown = tab.getPosition();
                    replaceFragment(shown == 0 ? new WorkHomefragment() : new WorkFabufragment());
                    return;
                }
                // Position 2 picks MyqiuzhiActivity and 3 picks MyZhaopinMangerActivity. Every
                // other position, which here can only be 4, picks QueryMygongsiActivity.
                Class<?> page = tab.getPosition() == 2 ? MyqiuzhiActivity.class
                        : tab.getPosition() == 3 ? MyZhaopinMangerActivity.class : QueryMygongsiActivity.class;
                if (SharedPreferencesUtils.getUid(ZhaopinFragment.this) <= 0) {
                    ToastUtil.makeText(ZhaopinFragment.this, "请先登录！");
                    page = LoginActivity.class;
                }
                startActivity(new Intent(ZhaopinFragment.this, page));
                // Moving the selection back fires this listener for that tab, which builds a fresh
                // page of the same kind. For example, tapping tab 3 while on tab 0 starts
                // MyZhaopinMangerActivity, then tab 0 is selected again and a new WorkHomefragment
                // replaces the old one.
                tab_layout.getTabAt(shown).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener was added after the tabs, so the first tab's automatic selection never
        // reached it, and the home page is placed here instead.
        replaceFragment(new WorkHomefragment());
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.commit();
    }
}

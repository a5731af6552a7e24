/*
 * Builds the collection screen in onCreate: the toolbar's back image finishes the activity, two
 * tabs are added, and a listener swaps the matching page into main_container. The listener is
 * attached only after the tabs exist, so the automatic selection of the first added tab never
 * reaches it, and the first page is placed by hand at the end.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * 我的收藏 (an Activity despite its name): tabs switch main_container between the collected
 * positions (TuijianWorkfragment) and the collected résumés (TuijianPersonfragment).
 */
public class MyCollectionFragment extends BaseActvity {

    MyToolbar toolbar;
    TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_fragment);
        toolbar = (MyToolbar) findViewById(R.id.toolbar);
        toolbar.setMainTitle("我的收藏").setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.addTab(tab_layout.newTab().setText("职位收藏"));
        tab_layout.addTab(tab_layout.newTab().setText("简历收藏"));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection builds a new fragment, so going back to a tab rebuilds its page
                // instead of reusing the old one.
                replaceFragment(tab.getPosition() == 0 ? new TuijianWorkfragment() : new TuijianPersonfragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again leaves its page as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Supplies the first page, since the listener missed the first tab's automatic selection.
        replaceFragment(new TuijianWorkfragment());
    }

    /**
     * replace drops whatever fragment main_container holds, and commit only schedules the change,
     * which runs later on the main thread.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.commit();
    }
}

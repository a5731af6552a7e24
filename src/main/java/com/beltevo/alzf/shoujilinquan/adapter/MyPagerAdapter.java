package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a prebuilt list of fragments; tab titles are set by the caller on its TabLayout.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty so getCount is 0 before setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // The caller's list is kept as given; a null list would fail in getCount.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Sets a RecyclerView's nested scrolling and its focus in touch mode together from a single
 * boolean flag.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.support.v7.widget.RecyclerView;

//设置是否可滚动
public class RecyclerViewUtils {

    public static void isScorll(RecyclerView mRecyclerView,boolean isScorll){
        mRecyclerView.setNestedScrollingEnabled(isScorll);
        mRecyclerView.setFocusableInTouchMode(isScorll);
    }
}

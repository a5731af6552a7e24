/*
 * Gives a RecyclerView a staggered grid laid out vertically or horizontally. Columns is the span
 * count: columns when the grid scrolls vertically, rows when it scrolls horizontally.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class ManageUtils {
    public static void setVerticalManage(RecyclerView recyclerView, int Columns) {
        StaggeredGridLayoutManager manage = new StaggeredGridLayoutManager(Columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manage);
    }

    public static void setHorizontalManage(RecyclerView recyclerView, int Columns) {
        StaggeredGridLayoutManager manage = new StaggeredGridLayoutManager(Columns, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manage);
    }

}

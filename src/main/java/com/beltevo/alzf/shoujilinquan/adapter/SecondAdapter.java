/*
 * Shows SecondInfo items in a RecyclerView for second-level menus. The viewType fixed in the
 * constructor selects one of six row layouts, and every row is bound by a SecondViewHolder that
 * receives the same viewType.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.util.Log;
import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SecondInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.SecondViewHolder;

import java.util.List;

/**
 * 二级菜单，按viewType选择布局
 */

public class SecondAdapter extends BaseRVAdapter<SecondInfo> {
    public SecondAdapter(List<SecondInfo> dataList, int viewType) {
        super(dataList);
        // Written into the inherited viewType field rather than derived from each item.
        this.viewType = viewType;
    }

    @Override
    public int getLayout(int viewType) {
        Log.d("viewType===", "viewType: "+viewType);
        // Example: 3 selects item_second_hunjie and 5 selects item_second_zhaopin. Any value other
        // than 1 to 5, such as 0 or 6, falls through to item_second_shop.
        return viewType == 1 ? R.layout.item_poverty : viewType ==2 ? R.layout.activity_fabu_item :viewType == 3 ? R.layout.item_second_hunjie :viewType == 4 ? R.layout.item_second_waimai : viewType == 5 ? R.layout.item_second_zhaopin : R.layout.item_second_shop;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new SecondViewHolder(v, viewType);
    }
}

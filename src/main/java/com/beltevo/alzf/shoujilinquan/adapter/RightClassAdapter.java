/*
 * Adapts a list of RightClassInfo items for a RecyclerView. It fills in BaseRVAdapter's two hooks:
 * one fixed row layout, and a RightClassViewHolder for each inflated view.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightClassInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.RightClassViewHolder;

import java.util.List;

public class RightClassAdapter extends BaseRVAdapter<RightClassInfo> {
    public RightClassAdapter(List<RightClassInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // Same layout for every viewType value.
        return R.layout.item_right_class;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // The holder gets the viewType unchanged.
        return new RightClassViewHolder(v,viewType);
    }
}

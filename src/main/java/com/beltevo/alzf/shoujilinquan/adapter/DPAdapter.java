/*
 * Adapter on BaseRVAdapter for DPInfo rows, all built from the item_dp layout and bound by
 * DPViewHolder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DPInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.DPViewHolder;

import java.util.List;

public class DPAdapter extends BaseRVAdapter<DPInfo> {

    public DPAdapter(List<DPInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_dp;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        DPViewHolder holder = new DPViewHolder(v,viewType);
        // Each DPViewHolder is handed this adapter and the inherited context before it is
        // returned, so both are already set whenever the holder is used.
        holder.setAdapter(this);
        holder.setContext(context);
        return holder;
    }


}

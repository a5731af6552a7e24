/*
 * Binds a list of ApplyJobInfo rows to RecyclerView items by giving BaseRVAdapter the
 * item_apply_job layout for every view type and a new ApplyJobViewHolder for each item view.
 * Unlike BonusAdapter, it also passes the adapter's inherited context into each holder right after
 * creating it.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ApplyJobInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.ApplyJobViewHolder;

import java.util.List;

public class ApplyJobAdapter extends BaseRVAdapter<ApplyJobInfo> {


    public ApplyJobAdapter(List<ApplyJobInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_apply_job;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        ApplyJobViewHolder applyJobViewHolder = new ApplyJobViewHolder(v, viewType);
        applyJobViewHolder.setContext(context);
        return applyJobViewHolder;
    }

}

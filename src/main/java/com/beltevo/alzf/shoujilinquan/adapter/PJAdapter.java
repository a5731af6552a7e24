/*
 * Adapts PJInfo items to the item_pj layout, and each inflated view is bound by a PJViewHolder
 * through BaseRVAdapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PJInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.PJViewHolder;

import java.util.List;

public class PJAdapter extends BaseRVAdapter<PJInfo> {
    public PJAdapter(List<PJInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // The layout does not depend on the view type.
        return R.layout.item_pj;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new PJViewHolder(v,viewType);
    }
}

/*
 * Supplies BaseRVAdapter with what it needs to show BonusInfo rows: a single layout, item_bonus,
 * whatever the view type, and a fresh BonusViewHolder for each created item view, with viewType
 * passed through unchanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.BonusInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.BonusViewHolder;

import java.util.List;

public class BonusAdapter extends BaseRVAdapter<BonusInfo> {

    public BonusAdapter(List<BonusInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_bonus;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new BonusViewHolder(v, viewType);
    }
}

/*
 * Lists IntegralWaterBean entries through BaseRVAdapter. Every row uses the item_orange layout
 * whatever the view type, and an IntegralWaterViewHolder, built with that view type, binds each
 * bean to it.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IntegralWaterBean;
import com.beltevo.alzf.shoujilinquan.viewholder.IntegralWaterViewHolder;

import java.util.List;

public class IntegralWaterAdapter extends BaseRVAdapter<IntegralWaterBean>{

    public IntegralWaterAdapter(List<IntegralWaterBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_orange;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new IntegralWaterViewHolder(v,viewType);
    }

}

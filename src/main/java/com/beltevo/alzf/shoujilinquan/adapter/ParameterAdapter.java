/*
 * Adapts ParameterInfo items to the item_parameter layout but binds each view with
 * ServeViewHolder, relying on BaseRVAdapter for the rest.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ParameterInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.ServeViewHolder;

import java.util.List;

public class ParameterAdapter extends BaseRVAdapter<ParameterInfo> {
    public ParameterAdapter(List<ParameterInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_parameter;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // The view type is forwarded to the holder unchanged.
        return new ServeViewHolder(v,viewType);
    }
}

/*
 * Adapts a list of ParameterInfo entries for the service list. Each entry uses the item_serve
 * layout and is bound by a ServeViewHolder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ParameterInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.ServeViewHolder;

import java.util.List;

/**
 * 服务列表Adapter
 */

public class ServeAdapter extends BaseRVAdapter<ParameterInfo> {
    public ServeAdapter(List<ParameterInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_serve;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // The holder receives the viewType unchanged.
        return new ServeViewHolder(v, viewType);
    }
}

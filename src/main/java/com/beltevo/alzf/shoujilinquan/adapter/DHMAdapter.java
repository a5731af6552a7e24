/*
 * Adapter on BaseRVAdapter for DHMInfo items. Every row uses the item_dhm layout whatever the view
 * type, and each inflated view is wrapped in a DHMViewHolder that receives the view type
 * unchanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DHMInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.DHMViewHolder;

import java.util.List;

public class DHMAdapter extends BaseRVAdapter<DHMInfo> {

    public DHMAdapter(List<DHMInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_dhm;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        DHMViewHolder holder = new DHMViewHolder(v,viewType);
        return holder;
    }


}

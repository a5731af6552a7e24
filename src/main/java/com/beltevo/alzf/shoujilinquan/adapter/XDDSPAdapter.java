/*
 * Shows ShoppingListInfo rows with the item_xdd_sp layout and an XDDSPViewHolder. It only fills in
 * the layout and holder hooks of BaseRVAdapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.XDDSPViewHolder;

import java.util.List;

public class XDDSPAdapter extends BaseRVAdapter<ShoppingListInfo> {

    public XDDSPAdapter(List<ShoppingListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_xdd_sp;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // Every view type uses the same holder class, with viewType passed through unchanged.
        return new XDDSPViewHolder(v, viewType);
    }
}

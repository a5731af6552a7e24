/*
 * Adapts ShoppingListInfo items to the item_poverty layout with a PovertyViewHolder per view, and
 * relies on BaseRVAdapter for creating and binding views.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.PovertyViewHolder;

import java.util.List;

public class PovertyAdapter extends BaseRVAdapter<ShoppingListInfo> {
    public PovertyAdapter(List<ShoppingListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewPage) {
        return R.layout.item_poverty;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // Unlike the other adapters here, the view type is not passed to the holder.
        return new PovertyViewHolder(v);
    }
}

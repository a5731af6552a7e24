/*
 * Adapts ShoppingTrolleyInfo items to the item_order_all layout and gives each view to an
 * OrderAllViewHolder, leaving binding to BaseRVAdapter and that holder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.OrderAllViewHolder;

import java.util.List;

public class OrderAllAdapter extends BaseRVAdapter<ShoppingTrolleyInfo> {
    public OrderAllAdapter(List<ShoppingTrolleyInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // Every item uses the same layout, whatever the view type.
        return R.layout.item_order_all;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new OrderAllViewHolder(v,viewType);
    }
}

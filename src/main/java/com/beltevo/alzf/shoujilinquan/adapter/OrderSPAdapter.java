/*
 * Adapts ShoppingListInfo items to item_order_sp views held by OrderSPViewHolder, and hands each
 * new holder the ChangeAfterNumber listener set on this adapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.ChangeAfterNumber;
import com.beltevo.alzf.shoujilinquan.viewholder.OrderSPViewHolder;

import java.util.List;

public class OrderSPAdapter extends BaseRVAdapter<ShoppingListInfo> {
    /**
     * Null until setChangeAfterNumber is called.
     */
    ChangeAfterNumber changeAfterNumber;

    public OrderSPAdapter(List<ShoppingListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_order_sp;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        OrderSPViewHolder orderSPViewHolder = new OrderSPViewHolder(v,viewType);
        // The listener is passed on only when a holder is created, so it must be set before the
        // holders are built; holders created earlier keep the old value.
        orderSPViewHolder.setChangeAfterNumber(changeAfterNumber);
        return orderSPViewHolder;
    }

    public void setChangeAfterNumber(ChangeAfterNumber changeAfterNumber) {
        this.changeAfterNumber = changeAfterNumber;
    }
}

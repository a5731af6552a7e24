/*
 * Builds one ShoppingTrolleyViewHolder for each row from item_shopping_trolley. It passes each
 * holder the checked-change listener stored through setCheckedChanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.CheckedChanged;
import com.beltevo.alzf.shoujilinquan.viewholder.ShoppingTrolleyViewHolder;

import java.util.List;

public class RVShoppingTrolleyAdapter extends BaseRVAdapter<ShoppingTrolleyInfo> {
    private CheckedChanged checkedChanged;


    public RVShoppingTrolleyAdapter(List<ShoppingTrolleyInfo> dataList) {
        super(dataList);
    }


    @Override
    public int getLayout(int viewType) {
        return R.layout.item_shopping_trolley;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        ShoppingTrolleyViewHolder viewHolder = new ShoppingTrolleyViewHolder(v);
        // Copied only when the holder is created, so setCheckedChanged must run before the list
        // creates its views to reach every row.
        viewHolder.setCheckedChanged(checkedChanged);
        return viewHolder;
    }


    public void setCheckedChanged(CheckedChanged l) {
        checkedChanged = l;
    }
}

/*
 * Adapts ShoppingListInfo items to the item_preferential layout, bound by PreferentialViewHolder
 * through the BaseRVAdapter base.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.PreferentialViewHolder;

import java.util.List;

public class PreferentialAdapter extends BaseRVAdapter<ShoppingListInfo> {
    public PreferentialAdapter(List<ShoppingListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // Every item shares this layout whatever the view type.
        return R.layout.item_preferential;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new PreferentialViewHolder(v,viewType);
    }
}

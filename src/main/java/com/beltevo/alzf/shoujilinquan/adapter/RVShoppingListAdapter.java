/*
 * Builds one ShoppingTrolleyListViewHolder for each row from item_shopping_trolley_list. The
 * adapter stores a checked-change listener and a position-click listener through its setters, then
 * passes both, plus the inherited context, to each new holder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.CheckedChanged;
import com.beltevo.alzf.shoujilinquan.interfaces.OnClickPosition;
import com.beltevo.alzf.shoujilinquan.viewholder.ShoppingTrolleyListViewHolder;

import java.util.List;

public class RVShoppingListAdapter extends BaseRVAdapter<ShoppingListInfo> {

    private CheckedChanged checkedChanged;
    private OnClickPosition onClickPosition;

    public RVShoppingListAdapter(List<ShoppingListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_shopping_trolley_list;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        ShoppingTrolleyListViewHolder viewHolder = new ShoppingTrolleyListViewHolder(v);
        // Listeners are handed over only at holder creation. Set them before the list creates its
        // views, because existing holders keep whatever was set when they were made.
        viewHolder.setCheckedChanged(checkedChanged);
        viewHolder.setOnClickPosition(onClickPosition);
        // context is the field inherited from BaseRVAdapter.
        viewHolder.setContext(context);
        return viewHolder;
    }

    /**
     * 设置选中监听
     * @param checkedChanged
     */
    public void setCheckedChanged(CheckedChanged checkedChanged){
        this.checkedChanged = checkedChanged;
    }

    public void setOnClickPosition(OnClickPosition onClickPosition) {
        this.onClickPosition = onClickPosition;
    }
}

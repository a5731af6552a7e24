/*
 * Shows ShoppingTrolleyInfo rows with the item_xdd layout and an XDDViewHolder. It also hands each
 * holder the quantity-change callback that the owner registers.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.XDDChangeNumber;
import com.beltevo.alzf.shoujilinquan.viewholder.XDDViewHolder;

import java.util.List;

public class XDDAdapter extends BaseRVAdapter<ShoppingTrolleyInfo> {

    public XDDChangeNumber changeNumber;

    public XDDAdapter(List<ShoppingTrolleyInfo> dataList) {
        super(dataList);
    }
    @Override
    public int getLayout(int viewType) {
        return R.layout.item_xdd;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        XDDViewHolder holder=new XDDViewHolder(v,viewType);
        // The callback is copied into each holder only when that holder is created. A holder
        // created before setChangeNumber runs keeps the old reference, which may be null.
        holder.setChangeNumber(changeNumber);
        return holder;
    }

    /**
     * Call this before the list first creates its rows; a later call only reaches holders created
     * afterwards.
     */
    public void setChangeNumber(XDDChangeNumber changeNumber) {
        this.changeNumber = changeNumber;
    }
}

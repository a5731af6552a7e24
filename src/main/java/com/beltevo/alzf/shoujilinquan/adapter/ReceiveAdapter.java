/*
 * Shows coupon rows from item_receive_coupon, creating a ReceiveViewHolder for each row and
 * passing on the view type it is created for.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ReceiveInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.ReceiveViewHolder;

import java.util.List;

public class ReceiveAdapter extends BaseRVAdapter<ReceiveInfo> {
    public ReceiveAdapter(List<ReceiveInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_receive_coupon;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new ReceiveViewHolder(v, viewType);
    }
}

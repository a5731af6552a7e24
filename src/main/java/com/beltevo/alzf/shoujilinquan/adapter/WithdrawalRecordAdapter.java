/*
 * Shows WithdrawalRecordInfo rows with the item_withdrawal_record layout and a
 * WithdrawalRecordViewHolder. It only fills in the layout and holder hooks of BaseRVAdapter, which
 * keeps the list.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.WithdrawalRecordInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.WithdrawalRecordViewHolder;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseRVAdapter<WithdrawalRecordInfo> {

    public WithdrawalRecordAdapter(List<WithdrawalRecordInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_withdrawal_record;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // Every view type gets the same holder class; viewType is only passed through to it.
        return new WithdrawalRecordViewHolder(v, viewType);
    }
}

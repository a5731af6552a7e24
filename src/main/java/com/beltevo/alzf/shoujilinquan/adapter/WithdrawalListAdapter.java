/*
 * Shows WithdrawalListInfo rows by giving BaseRVAdapter the item_withdrawal_list layout and a
 * WithdrawalListViewHolder. The base class owns the data list.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.WithdrawalListInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.WithdrawalListViewHolder;

import java.util.List;

public class WithdrawalListAdapter extends BaseRVAdapter<WithdrawalListInfo> {

    public WithdrawalListAdapter(List<WithdrawalListInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_withdrawal_list;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // The layout ignores viewType, but the value is still passed to the holder so it can vary
        // its binding by type.
        return new WithdrawalListViewHolder(v, viewType);
    }
}

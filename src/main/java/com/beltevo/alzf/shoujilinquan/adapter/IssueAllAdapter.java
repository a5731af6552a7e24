/*
 * Adapts IssueAllInfo items to BaseRVAdapter by supplying the item_issue_all layout and an
 * IssueAllViewHolder for each row. The layout never depends on viewType, which is only handed on
 * to the holder together with the inflated view.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.IssueAllViewHolder;

import java.util.List;

public class IssueAllAdapter extends BaseRVAdapter<IssueAllInfo> {
    public IssueAllAdapter(List<IssueAllInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue_all;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        IssueAllViewHolder holder = new IssueAllViewHolder(v,viewType);
        return holder;
    }
}

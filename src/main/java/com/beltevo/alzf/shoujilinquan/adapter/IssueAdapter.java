/*
 * Binds IssueInfo items for BaseRVAdapter. Every row uses the item_issue layout, because viewType
 * plays no part in choosing it. Each inflated row is wrapped in an IssueViewHolder that receives
 * the same viewType unchanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.IssueViewHolder;

import java.util.List;

public class IssueAdapter extends BaseRVAdapter<IssueInfo> {


    public IssueAdapter(List<IssueInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new IssueViewHolder(v,viewType);
    }


}

/*
 * Feeds IssueAllInfo items to BaseRVAdapter, inflating item_issue_all for every view type and
 * wrapping each view in a ClassRVHomeViewHolder. ClassRVHomeAdapter2 uses the same layout with
 * IssueAllInfo2 data and its own holder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueAllInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.ClassRVHomeViewHolder;

import java.util.List;

public class ClassRVHomeAdapter extends BaseRVAdapter<IssueAllInfo> {


    public ClassRVHomeAdapter(List<IssueAllInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue_all;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new ClassRVHomeViewHolder(v, viewType);
    }

}

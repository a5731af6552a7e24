/*
 * Supplies BaseRVAdapter with the item_issue_image layout and an IssueImageHolder for
 * IssueImageInfo items. The same layout is returned for every viewType, and that viewType is
 * passed unchanged into each new holder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueImageInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.IssueImageHolder;

import java.util.List;

public class IssueImageAdapter extends BaseRVAdapter<IssueImageInfo> {
    public IssueImageAdapter(List<IssueImageInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue_image;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new IssueImageHolder(v,viewType);
    }
}

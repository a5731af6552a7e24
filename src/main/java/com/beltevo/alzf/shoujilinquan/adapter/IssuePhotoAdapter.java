/*
 * Connects IssuePhotoInfo items to BaseRVAdapter. It returns item_issue_photo as the single layout
 * for all view types and builds an IssuePhotoViewHolder for each inflated row, forwarding viewType
 * to the holder unchanged.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssuePhotoInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.IssuePhotoViewHolder;

import java.util.List;

public class IssuePhotoAdapter extends BaseRVAdapter<IssuePhotoInfo> {


    public IssuePhotoAdapter(List<IssuePhotoInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue_photo;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {

        return new IssuePhotoViewHolder(v, viewType);

    }


}

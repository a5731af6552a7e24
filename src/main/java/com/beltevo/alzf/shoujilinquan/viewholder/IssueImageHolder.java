/*
 * Holds the iv_image view of an issue-image row. setData reads nothing from the list, so the row
 * keeps whatever the layout or other code put in it.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssueImageInfo;

import java.util.List;

public class IssueImageHolder extends BaseViewHolder<IssueImageInfo> {

    private ImageView iv_image;

    public IssueImageHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image= (ImageView) itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void setData(List<IssueImageInfo> data, int position) {

    }
}

/*
 * Counterpart for IssueAllInfo2 data with the same item_issue_all layout; ClassRVHomeViewHolder2
 * binds each item's name and image and sizes the item to a fifth of the screen width.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueAllInfo2;

import java.util.List;

public class ClassRVHomeAdapter2 extends BaseRVAdapter<IssueAllInfo2> {


    public ClassRVHomeAdapter2(List<IssueAllInfo2> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_issue_all;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new ClassRVHomeViewHolder2(v, viewType);
    }

}

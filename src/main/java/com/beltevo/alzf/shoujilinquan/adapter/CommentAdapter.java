/*
 * Gives BaseRVAdapter the item_comment layout for every view type and a CommentViewHolder for each
 * created view, so a CommentInfo list shows one comment per row.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.CommentInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.CommentViewHolder;

import java.util.List;

public class CommentAdapter extends BaseRVAdapter<CommentInfo> {


    public CommentAdapter(List<CommentInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new CommentViewHolder(v, viewType);
    }

}

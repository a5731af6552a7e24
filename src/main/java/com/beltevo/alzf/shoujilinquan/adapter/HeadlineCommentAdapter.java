/*
 * Shows the comment entries (CommentInfo.LinkEvaluateBean) of a headline through BaseRVAdapter.
 * Every row inflates item_headline_comment regardless of view type, and a
 * HeadlineCommnetViewHolder, built with that view type, binds the data.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.CommentInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.HeadlineCommnetViewHolder;

import java.util.List;

public class HeadlineCommentAdapter extends BaseRVAdapter<CommentInfo.LinkEvaluateBean> {
    public HeadlineCommentAdapter(List<CommentInfo.LinkEvaluateBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_headline_comment;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new HeadlineCommnetViewHolder(v,viewType);
    }
}

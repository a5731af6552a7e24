/*
 * Binds a list of HeadlineInfo entries through BaseRVAdapter, which receives the list in its
 * constructor; every row uses item_headline whatever its view type, and a HeadlineViewHolder,
 * given the view type, fills it.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HeadlineInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.HeadlineViewHolder;

import java.util.List;

public class HeadlineAdapter extends BaseRVAdapter<HeadlineInfo> {
    public HeadlineAdapter(List<HeadlineInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_headline;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new HeadlineViewHolder(v,viewType);
    }
}

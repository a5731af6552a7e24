/*
 * Supplies the right-hand RecyclerView list. Each RightInfo item is shown with one fixed layout,
 * and the item view is handed to RightViewHolder. getLayout and getHolder are the two hooks
 * BaseRVAdapter needs filled in.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.RightViewHolder;

import java.util.List;

/**
 * 右侧列表RecyclerView的Adapter
 */

public class RightAdapter extends BaseRVAdapter<RightInfo> {


    public RightAdapter(List<RightInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // The layout ignores viewType, so every row uses item_right.
        return R.layout.item_right;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // viewType is passed to the holder unchanged.
        return new RightViewHolder(v, viewType);
    }
}

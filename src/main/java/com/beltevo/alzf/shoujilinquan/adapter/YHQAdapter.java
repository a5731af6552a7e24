/*
 * Shows YHQInfo rows with the item_yhq layout and a YHQViewHolder. It only fills in the layout and
 * holder hooks of BaseRVAdapter.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.YHQViewHolder;

import java.util.List;

public class YHQAdapter extends BaseRVAdapter<YHQInfo> {

    public YHQAdapter(List<YHQInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_yhq;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // viewType is passed through to the holder, though every type uses the same layout.
        return new YHQViewHolder(v, viewType);
    }
}

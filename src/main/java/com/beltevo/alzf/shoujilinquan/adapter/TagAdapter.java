/*
 * Shows TagInfo items in a RecyclerView with one fixed layout, item_tag. Binding is left to
 * TagViewHolder, created for each inflated row.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TagInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.TagViewHolder;

import java.util.List;

public class TagAdapter extends BaseRVAdapter<TagInfo> {
    public TagAdapter(List<TagInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // viewType goes to the holder unchanged.
        return new TagViewHolder(v,viewType);
    }
}

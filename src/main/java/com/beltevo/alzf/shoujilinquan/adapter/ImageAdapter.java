/*
 * Shows a list of image strings through BaseRVAdapter. The view type given to the constructor
 * picks the layout: 1 gives item_image, any other value gives item_image_pj. An ImageViewHolder
 * receives the same view type.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.viewholder.ImageViewHolder;

import java.util.List;

public class ImageAdapter extends BaseRVAdapter<String> {

    public ImageAdapter(List<String> dataList,int viewType) {
        super(dataList);
        // Stores the caller's view type in the field inherited from BaseRVAdapter, from which
        // getLayout and getHolder receive their viewType.
        this.viewType = viewType;
    }

    @Override
    public int getLayout(int viewType) {
        return viewType == 1 ? R.layout.item_image : R.layout.item_image_pj;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new ImageViewHolder(v, viewType);
    }
}

/*
 * View holder for SPXZInfo rows that only hands the item view to the base class. setData binds
 * nothing, so each row keeps its layout exactly as inflated.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SPXZInfo;

import java.util.List;

public class CowryXZViewHolder extends BaseViewHolder<SPXZInfo> {

    public CowryXZViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void setData(List<SPXZInfo> data, int position) {

    }
}

/*
 * Shows SPXZInfo items in a RecyclerView with one row layout. The constructor fixes a viewType and
 * keeps a click callback and an Integer-to-Integer map. Each holder created in getHolder is then
 * wired to that callback and map, so every row works on the same objects.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SPXZInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.SPXZViewHolder;

import java.util.HashMap;
import java.util.List;

public class SPXZAdapter extends BaseRVAdapter<SPXZInfo> {
    SPXZViewHolder.OnClickZX onClickZX;
    HashMap<Integer,Integer> map;
    public SPXZAdapter(List<SPXZInfo> dataList, int viewType, SPXZViewHolder.OnClickZX onClickZX, HashMap<Integer,Integer> map) {
        super(dataList);
        // Stored in the viewType field inherited from BaseRVAdapter, not taken from the items.
        this.viewType = viewType;
        this.onClickZX = onClickZX;
        this.map = map;
    }
    @Override
    public int getLayout(int viewType) {
        return R.layout.item_spxz;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // Every holder gets the same callback and the same map reference. Changes one row makes to
        // the map are seen by all rows and by the caller that passed it in.
        SPXZViewHolder spxzViewHolder = new SPXZViewHolder(v,viewType);
        spxzViewHolder.setOnClickZX(onClickZX);
        spxzViewHolder.setHashmap(map);
        return spxzViewHolder;
    }
}

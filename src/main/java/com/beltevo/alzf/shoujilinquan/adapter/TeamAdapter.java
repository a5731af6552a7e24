/*
 * Shows TeamInfo items in a RecyclerView with one fixed layout, item_team. Binding is left to
 * TeamViewHolder, created for each inflated row.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TeamInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.TeamViewHolder;

import java.util.List;

public class TeamAdapter extends BaseRVAdapter<TeamInfo> {
    public TeamAdapter(List<TeamInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_team;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // viewType goes to the holder unchanged.
        return new TeamViewHolder(v,viewType);
    }
}

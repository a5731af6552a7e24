/*
 * Supplies the "my" page list on top of BaseRVAdapter. View type 2 uses the grid header layout and
 * every other type uses item_rv_my. Each MyViewHolder is handed the adapter's isMy flag when it is
 * created.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.MyInfo;
import com.beltevo.alzf.shoujilinquan.viewholder.MyViewHolder;

import java.util.List;

/**
 * 我的
 */
public class RVMyAdapter extends BaseRVAdapter<MyInfo> {

    private boolean isMy = true;

    public RVMyAdapter(List<MyInfo> dataList, int viewType) {
        super(dataList);
        // Saves the view type into the field inherited from BaseRVAdapter.
        this.viewType = viewType;
    }

    @Override
    public int getLayout(int viewType) {
        switch (viewType){
            case 2:
                return R.layout.item_gridview_header;
        }
        return R.layout.item_rv_my;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(v, viewType);
        // The flag is copied at creation, so calling isMy later only affects holders created after
        // that call.
        myViewHolder.isMy(isMy);
        return myViewHolder;
    }

    public void isMy(boolean is){
        isMy = is;
    }
}

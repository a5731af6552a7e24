/*
 * Binds one category group: its tag label and a nested RecyclerView of subcategories driven by a
 * RightClassAdapter. A tap on a subcategory opens SPActivity with that subcategory's id, its name
 * and type 1.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RightClassAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightClassInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.RightInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.SPActivity;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;

import java.util.ArrayList;
import java.util.List;

public class RightViewHolder extends BaseViewHolder<RightInfo> {
    private TextView tv_tag;
    private RecyclerView rv_right_class;
    RightClassAdapter adapter;
    /**
     * Holds the items for the nested list. It belongs to this holder and is refilled on each bind.
     */
    List<RightClassInfo> rightClassInfoList = new ArrayList<>();

    public RightViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        rv_right_class = (RecyclerView) itemView.findViewById(R.id.rv_right_class);
    }

    @Override
    public void setData(final List<RightInfo> data, final int position) {
        // Clearing first makes sure a recycled holder never shows the previous group's
        // subcategories.
        rightClassInfoList.clear();

        tv_tag.setText(data.get(position).getTag());
        ManageUtils.setVerticalManage(rv_right_class, 3);
        for (RightClassInfo rightClassInfo : data.get(position).getRightClassInfoList()) {
            rightClassInfoList.add(rightClassInfo);
        }
        // A new adapter is built and attached on every bind instead of updating the old one.
        adapter = new RightClassAdapter(rightClassInfoList);
        rv_right_class.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The source list and rightClassInfoList hold the same items in the same order, so
                // the nested adapter's pos indexes both the same way.
                bundle.putString("id", data.get(position).getRightClassInfoList().get(pos).getId());
                bundle.putString("title", data.get(position).getRightClassInfoList().get(pos).getName());
                bundle.putInt("type",1);
                IntentUtils.startActivity(SPActivity.class,bundle);
            }
        });
    }


}

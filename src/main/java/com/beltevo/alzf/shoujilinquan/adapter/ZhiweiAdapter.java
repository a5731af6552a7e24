/*
 * Shows the subcategory names of a list of ZhiweiTypeEntity items in a RecyclerView, one text row
 * per entity, with no click handling.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.ZhiweiTypeEntity;

import java.util.List;

/**
 * Names of job positions (the hot positions of the recruitment home page).
 */
public class ZhiweiAdapter extends RecyclerView.Adapter<ZhiweiAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor. The context field is stored but not used for
     * inflating.
     */
    private List<ZhiweiTypeEntity> gList;
    private Context context;

    public ZhiweiAdapter(List<ZhiweiTypeEntity> goodslist, Context context) {
        this.gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, not from the stored context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zhiwei_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_zhiweiName.setText(gList.get(position).getSubcategory());
    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Static because it needs nothing from the adapter; rows have no listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zhiweiName;

        public ViewHolder(View view) {
            super(view);
            tv_zhiweiName = (TextView) view.findViewById(R.id.tv_zhiweiName);
        }
    }
}

/*
 * Lists delivery choices for DistributionInfo items in item_coupon rows, each holding a text label
 * and a check icon loaded with Glide. Labels come from the row position, not from the item, and
 * are written back into the item on every bind. The caller hears taps through OnItemListener and
 * marks the chosen row with setDefSelect, which rebinds all rows. A tap alone does not move the
 * check.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DistributionInfo;

import java.util.ArrayList;
import java.util.List;

public class DistributionAdapter extends RecyclerView.Adapter<DistributionAdapter.ViewHolder> {
    private OnItemListener onItemListener;
    List<DistributionInfo> distributionInfoList = new ArrayList<>();
    /**
     * Selected row index. -1 means no row has been chosen, and then binding loads no check image
     * at all.
     */
    private int defItem = -1;
    Context context;


    public DistributionAdapter(Context context, List<DistributionInfo> distributionInfoList) {
        this.distributionInfoList = distributionInfoList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {

        final View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String allText = null;
        // Only positions 0, 1 and 2 have a fixed label. Any later row gets null, which is both
        // stored in its item and set as the text.
        if (position == 0) {
            allText = "自提";
        } else if (position == 1) {
            allText = "配送";
        } else if (position == 2) {
            allText = "快递";
        }

        // Storing the label in the item lets a listener read it from the DistributionInfo it
        // receives, since a row is always bound before it can be tapped.
        distributionInfoList.get(position).setAllText(allText);
        holder.textView.setText(allText);
        if (defItem != -1) {
            // The selected row shows circle_check_press and all others show circle_check_nomal.
            // For example, defItem 1 checks the second row and clears rows 0 and 2.
            if (defItem == position) {
                Glide.with(context).load(R.drawable.circle_check_press).into(holder.check);
            } else {
                Glide.with(context).load(R.drawable.circle_check_nomal).into(holder.check);

            }
        }
    }


    @Override
    public int getItemCount() {
        return distributionInfoList.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View v, int position, DistributionInfo distributionInfo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            check = (ImageView) itemView.findViewById(R.id.check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // Position and item are looked up when the tap happens, so they match the
                        // row as it is currently laid out.
                        onItemListener.onClick(v, getLayoutPosition(), distributionInfoList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
}

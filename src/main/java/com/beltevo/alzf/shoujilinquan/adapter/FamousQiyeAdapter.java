/*
 * Shows FamousQiyeEntity items as layout_work_home_qiye rows, each with a company name and a
 * company image loaded through Glide with full disk caching and GlideRoundTransform. Tapping a row
 * starts QiyeDetailFragment through an Intent that carries the item's getQiyeId as the companyid
 * extra. The launch uses the context given to the constructor, which is also the context Glide
 * loads with. The list is held by reference and read on every bind and count.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.FamousQiyeEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FamousQiyeAdapter extends RecyclerView.Adapter<FamousQiyeAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list reference. Changes the owner makes to that list show only
     * after the adapter is notified.
     */
    private List<FamousQiyeEntity> gList = new ArrayList<>();
    Context context;

    public FamousQiyeAdapter(List<FamousQiyeEntity> goodslist, Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_work_home_qiye, parent, false);

        final ViewHolder viewholder = new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so the click listener created below can capture this row's entity.
        final FamousQiyeEntity goods = gList.get(position);

        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_huise).transform(new GlideRoundTransform(context, 3)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.bg_huise).transform(new GlideRoundTransform(context, 3)).into(holder.iv_qiyeImage);


        holder.tv_qiyeName.setText(goods.getQiyeName());

        // The listener is set again on every bind and captures this row's entity, so a recycled
        // row always opens the company it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QiyeDetailFragment.class);
                // The company id travels under the key companyid, the same key the other company
                // adapters use.
                intent.putExtra("companyid", goods.getQiyeId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Static holder that keeps the root view plus the image and name views, each looked up once at
     * creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_qiyeImage;
        TextView tv_qiyeName;
        View goodsview;


        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            iv_qiyeImage = (ImageView) view.findViewById(R.id.iv_qiyeImage);
            tv_qiyeName = (TextView) view.findViewById(R.id.tv_qiyeName);
        }
    }
}

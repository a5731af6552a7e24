/*
 * Shows FamousQiyeEntity companies in layout_work_home_qiye2 rows, each with a name and an image
 * loaded by Glide with full disk caching and GlideRoundTransform. Binding is the same as in
 * FamousQiyeAdapter, apart from the layout and the argument passed to the transform. Tapping a row
 * launches QiyeDetailFragment from the constructor's context, with getQiyeId as the companyid
 * extra.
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

public class FamousQiyeAdapter2 extends RecyclerView.Adapter<FamousQiyeAdapter2.ViewHolder>{
    /**
     * Holds the caller's list by reference, so the caller must notify the adapter after changing
     * it.
     */
    private List<FamousQiyeEntity> gList = new ArrayList<>();
    Context context;

    public FamousQiyeAdapter2(List<FamousQiyeEntity> goodslist, Context context){
        this.context=context;
        gList=goodslist;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_work_home_qiye2, parent, false);

        final ViewHolder viewholder = new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Captured by the click listener below, which is why it is final.
        final FamousQiyeEntity goods=gList.get(position);

        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_huise).transform(new GlideRoundTransform(context,10)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getQiyeImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.bg_huise).transform(new GlideRoundTransform(context,10)).into(holder.iv_qiyeImage);



        holder.tv_qiyeName.setText(goods.getQiyeName());

        // Re-set on each bind, so the id sent always belongs to the entity now shown in this row,
        // even after recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QiyeDetailFragment.class);
                // Passed under companyid, the same key FamousQiyeAdapter and FamousQiyelistAdapter
                // use, so all three lead to the same detail screen.
                intent.putExtra("companyid",goods.getQiyeId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Static holder that keeps the root view and the two child views, looked up once when the row
     * is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_qiyeImage;
        TextView tv_qiyeName;
        View goodsview;


        public ViewHolder(View view){
            super(view);
            goodsview=view;
            iv_qiyeImage=(ImageView)view.findViewById(R.id.iv_qiyeImage);
            tv_qiyeName = (TextView) view.findViewById(R.id.tv_qiyeName);
        }
    }
}

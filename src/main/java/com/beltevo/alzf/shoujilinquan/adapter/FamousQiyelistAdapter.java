/*
 * Lists FamousQiyelistEntity companies in layout_famous_qiyelist rows. Each row shows a logo
 * loaded by Glide with disk caching and GlideRoundTransform, then the name, address, profession,
 * type, a title and a job-count line. Tapping a row opens QiyeDetailFragment with the entity's
 * getId as the companyid extra. This uses the same key as the FamousQiye adapters, even though
 * this entity exposes its id through getId rather than getQiyeId. The context from the constructor
 * both loads the images and starts the screen.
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
import com.beltevo.alzf.shoujilinquan.entity.FamousQiyelistEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FamousQiyelistAdapter extends RecyclerView.Adapter<FamousQiyelistAdapter.ViewHolder>{
    /**
     * Replaced by the caller's list reference; getItemCount and every bind read that list.
     */
    private List<FamousQiyelistEntity> gList = new ArrayList<>();
    Context context;

    public FamousQiyelistAdapter(List<FamousQiyelistEntity> goodslist, Context context){
        this.context=context;
        gList=goodslist;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_famous_qiyelist, parent, false);

        final ViewHolder viewholder = new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so the click listener can capture the entity bound to this row.
        final FamousQiyelistEntity goods=gList.get(position);

        Glide.with(context).load(goods.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_huise).transform(new GlideRoundTransform(context,10)).into(holder.iv_qiyeImage);
        Glide.with(context).load(goods.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.bg_huise).transform(new GlideRoundTransform(context,10)).into(holder.iv_qiyeImage);



        holder.tv_qiyeName.setText(goods.getName());
        holder.tv_qiyeAddress.setText(goods.getAddress());
        // Profession goes to tv_qiyeType and type goes to tv_qiyeXingzhi; the field names do not
        // line up, so keep this mapping when editing the layout.
        holder.tv_qiyeType.setText(goods.getProfession());
        holder.tv_qiyeXingzhi.setText(goods.getType());
        holder.tv_zhiwei.setText(goods.getTitle());
        // getOf_num is joined to a fixed suffix by string concatenation. For example, a count of 5
        // shows as "5" followed by the suffix.
        holder.tv_zhiweiNum.setText(goods.getOf_num()+"个职位待查看...");


        // Re-created on each bind, so a recycled row sends the id of the company it currently
        // displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QiyeDetailFragment.class);
                intent.putExtra("companyid",goods.getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Static holder that looks up the logo and six text views once per row and keeps the root
     * view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_qiyeImage;
        TextView tv_qiyeName,tv_qiyeAddress,tv_qiyeType,tv_qiyeXingzhi,tv_zhiwei,tv_zhiweiNum;
        View goodsview;


        public ViewHolder(View view){
            super(view);
            goodsview=view;
            iv_qiyeImage=(ImageView)view.findViewById(R.id.iv_qiyeImage);
            tv_qiyeName = (TextView) view.findViewById(R.id.tv_qiyeName);
            tv_qiyeAddress = (TextView) view.findViewById(R.id.tv_qiyeAddress);
            tv_qiyeType = (TextView) view.findViewById(R.id.tv_qiyeType);
            tv_qiyeXingzhi = (TextView)view.findViewById(R.id.tv_qiyeXingzhi);
            tv_zhiwei=(TextView)view.findViewById(R.id.tv_zhiwei);
            tv_zhiweiNum=(TextView)view.findViewById(R.id.tv_zhiweiNum);
        }
    }
}

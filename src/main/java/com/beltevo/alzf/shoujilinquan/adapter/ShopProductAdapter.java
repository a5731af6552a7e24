/*
 * Lists a shop's products in a RecyclerView. Each row shows the product image through Glide with
 * rounded corners, plus the name, monthly sales and price. Tapping a row opens OrderFoodActivity
 * with the product's shop id in a Bundle. The list passed to the constructor is kept by reference,
 * not copied.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.ShopProductEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺商品列表
 */

public class ShopProductAdapter extends RecyclerView.Adapter<ShopProductAdapter.ViewHolder> {
    private List<ShopProductEntity> jList = new ArrayList<>();
    Context context;

    public ShopProductAdapter(List<ShopProductEntity> goodslist, Context context) {
        this.context = context;
        // Replaces the default empty list with the caller's list, so getItemCount follows that
        // list's current size.
        this.jList = goodslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_products_item, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener below can capture this row's product.
        final ShopProductEntity goods = jList.get(position);
        // All three requests load the same image URL into the same ImageView, each with full disk
        // caching and a rounded-corner transform.
        Glide.with(context)
                .load(goods.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))//圆角dp
                .into(holder.pImage);

        Glide.with(context)
                .load(goods.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_default)
                .transform(new GlideRoundTransform(context))//圆角dp
                .into(holder.pImage);

        // This request sets the error drawable and passes 2 as the corner size.
        Glide.with(context)
                .load(goods.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_default)
                .transform(new GlideRoundTransform(context,2))//圆角dp,(context,dp)一种有两个参
                .into(holder.pImage);

        holder.pName.setText(goods.getpName());
        // Sales and price are shown as the getters return them, with only a fixed prefix added.
        holder.pXiao.setText("月售：" + (goods.getpXiao()));
        holder.pCost.setText("￥" + goods.getpCost());

        // A new listener is set on every bind, so a recycled row always opens the shop of the
        // product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The target screen receives the shop id under the key "shopid".
                bundle.putString("shopid",goods.getShopid());
                IntentUtils.startActivity(OrderFoodActivity.class,bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        return jList.size();
    }

    /**
     * Looks up the four views once when the row is created, so binding only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView pImage;
        TextView pName, pXiao, pCost;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            pImage = (ImageView) view.findViewById(R.id.iv_productImage);
            pName = (TextView) view.findViewById(R.id.tv_productName);
            pXiao = (TextView) view.findViewById(R.id.tv_productcount);
            pCost = (TextView) view.findViewById(R.id.tv_productPrice);

        }

    }
}

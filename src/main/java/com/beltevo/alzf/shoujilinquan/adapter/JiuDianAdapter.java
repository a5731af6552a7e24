/*
 * Fills a RecyclerView with shop rows inflated from activity_jiudian_item. For each position,
 * onBindViewHolder reads the JiuShopEntity, loads the shop image and up to three featured product
 * images with Glide, and formats the promotion, score, sales, distance and minimum-order texts. It
 * then makes the row and its ll_title2 area open OrderFoodActivity for that shop. The adapter
 * reads the caller's list directly, so the item count and the bound data follow that list's
 * current contents.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.JiuShopEntity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class JiuDianAdapter extends RecyclerView.Adapter<JiuDianAdapter.ViewHolder> {


    /**
     * The constructor always overwrites this with the list it is given (the same object, not a
     * copy), so this initial empty ArrayList is never used by an instance built through it.
     */
    public List<JiuShopEntity> jList = new ArrayList<>();
    /**
     * Serves as the Glide request context for every image load in onBindViewHolder, and is also
     * passed to each GlideRoundTransform.
     */
    Context context;

    public JiuDianAdapter(List<JiuShopEntity> goodslist, Context context) {
        this.context = context;
        this.jList = goodslist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_jiudian_item, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listeners created at the end of this method can capture
        // this position's entity.
        final JiuShopEntity goods = jList.get(position);

        // All three requests target holder.shopImage, and Glide clears a view's earlier request
        // when a new one starts on it, so the settings of the last request (error drawable and
        // GlideRoundTransform with 10) decide what is finally shown.
        Glide.with(context)
                .load(goods.getShopImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context)})
                .into(holder.shopImage);

        Glide.with(context).load(goods.getShopImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_default)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context)})
                .into(holder.shopImage);


        Glide.with(context).load(goods.getShopImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_default)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
                .into(holder.shopImage);


        holder.ShopNmae.setText(goods.getShopNmae());

        // Activity type "2" is an amount-off offer and "3" a discount; any other value clears the
        // text.
        if ("2".equals(goods.getShopActivity())){
            // With getManjian "50" and getJianshaomoney "10", the text reads "满减：满￥50减￥10".
            holder.shopActivity.setText("满减："+"满￥"+goods.getManjian()+"减￥"+goods.getJianshaomoney());
        }else if ("3".equals(goods.getShopActivity())){
            // getJianshaomoney is read as tenths, so "85" becomes 8.5 and, with getManjian "100",
            // the text is "折扣：满￥100打8.5折". A null or non-numeric value throws from
            // Double.parseDouble.
            holder.shopActivity.setText("折扣："+"满￥"+goods.getManjian()+"打"+Double.parseDouble(goods.getJianshaomoney())*0.1+"折");
        }else {
            holder.shopActivity.setText("");
        }
        // The score string is shown with 分 appended; a null score shows as "null分", because string
        // concatenation turns null into that text.
        holder.ShopScore.setText(goods.getShopScore()+"分");

        holder.shopXiaoliange.setText("销量：" + goods.getShopXiaoliange());


        // getShopJuli is treated as metres. From 1000 upward it is scaled by 0.001, so "2500"
        // shows "距离：2.5km", while "800" keeps its original string as "距离：800m". A null or
        // non-numeric value throws here, which stops the binding of everything below.
        if (Double.parseDouble(goods.getShopJuli())>=1000){
            holder.ShopJuli.setText("距离："+Double.parseDouble(goods.getShopJuli())*0.001+"km");
        }else {
            holder.ShopJuli.setText("距离："+goods.getShopJuli()+"m");
        }

        holder.shopQisong.setText("起送:￥" + goods.getShopQisong());
//如果有商品显示商品，没有就隐藏显示
        if (goods.getGoodsImage1()!=null){
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left behind. Only the image reference is checked, so sales and
            // price values are concatenated as-is and a missing one shows as the text null.
            holder.rl_title.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods.getGoodsImage1()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.image_default)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 2)})
                    .into(holder.iv_productImage);

            holder.tv_productName.setText(goods.getGoodsName1());
            holder.tv_productcount.setText("月销:"+goods.getGoodsXiao1());
            holder.tv_productPrice.setText("￥"+goods.getGoodsCost1());
        }else {
            holder.rl_title.setVisibility(View.GONE);
        }

        if (goods.getGoodsImage2()!=null){
            // The second slot follows the same rule as the first, using the getters that end in 2
            // and the rl_title22 container.
            holder.rl_title22.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods.getGoodsImage2()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.image_default)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 2)})
                    .into(holder.iv_productImage2);

            holder.tv_productName2.setText(goods.getGoodsName2());
            holder.tv_productcount2.setText("月销:"+goods.getGoodsXiao2());
            holder.tv_productPrice2.setText("￥"+goods.getGoodsCost2());
        }else {
            holder.rl_title22.setVisibility(View.GONE);
        }

        if (goods.getGoodsImage3()!=null){
            // The third slot repeats the pattern with the getters that end in 3 and rl_title3.
            holder.rl_title3.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods.getGoodsImage3()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.image_default)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 2)})
                    .into(holder.iv_productImage3);
            holder.tv_productName3.setText(goods.getGoodsName3());
            holder.tv_productcount3.setText("月销:"+goods.getGoodsXiao3());
            holder.tv_productPrice3.setText("￥"+goods.getGoodsCost3());
        }else {
            holder.rl_title3.setVisibility(View.GONE);
        }

        Log.e("goodsImage1",""+goods.getGoodsImage1());
        Log.e("goodsImage1",""+goods.getGoodsImage2());
        Log.e("goodsImage1",""+goods.getGoodsImage3());

        // Both listeners are replaced on every bind, so a recycled row always opens the shop it
        // currently shows. The shop id goes to OrderFoodActivity under the key "shopid".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopid", goods.getShopId());
                IntentUtils.startActivity(OrderFoodActivity.class, bundle);
            }
        });
        // ll_title2 gets its own listener with the same destination, so taps on that area also
        // open the shop's order page.
        holder.ll_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopid", goods.getShopId());
                IntentUtils.startActivity(OrderFoodActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports the size of the list passed to the constructor; a null list throws here.
        return jList.size();
    }


    /**
     * Looks up each child view once when a row is inflated, so later binds reuse these references
     * instead of searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        View goodsview;
        ImageView shopImage;

        TextView ShopNmae;
        TextView shopActivity;
        TextView ShopScore;
        TextView shopXiaoliange;
        TextView ShopJuli;
        TextView shopQisong;
        TextView ShopPeisong;

        RecyclerView rv_shopProducts;
        LinearLayout ll_title2;
        RelativeLayout rl_title;
        RelativeLayout rl_title22;
        RelativeLayout rl_title3;

        ImageView iv_productImage;
        ImageView iv_productImage2;
        ImageView iv_productImage3;
        TextView tv_productName;
        TextView tv_productName2;
        TextView tv_productName3;
        TextView tv_productcount;
        TextView tv_productcount2;
        TextView tv_productcount3;
        TextView tv_productPrice;
        TextView tv_productPrice2;
        TextView tv_productPrice3;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;

            shopImage = view.findViewById(R.id.iv_shopImage);
            ShopNmae = view.findViewById(R.id.tv_shopName);
            shopActivity = view.findViewById(R.id.tv_huodongContent);
            ShopScore = view.findViewById(R.id.tv_shopScore);
            shopXiaoliange = view.findViewById(R.id.tv_shopshoue);
            ShopJuli = view.findViewById(R.id.tv_shopJuli);
            shopQisong = view.findViewById(R.id.tv_shopqisong);
            ShopPeisong = view.findViewById(R.id.tv_shopPeisong);
            rv_shopProducts = view.findViewById(R.id.rv_shopProducts);
            ll_title2 = view.findViewById(R.id.ll_title2);

            rl_title = view.findViewById(R.id.rl_title);
            rl_title22 = view.findViewById(R.id.rl_title22);
            rl_title3 = view.findViewById(R.id.rl_title3);

            iv_productImage = view.findViewById(R.id.iv_productImage);
            iv_productImage2 = view.findViewById(R.id.iv_productImage2);
            iv_productImage3 = view.findViewById(R.id.iv_productImage3);

            tv_productName = view.findViewById(R.id.tv_productName);
            tv_productName2= view.findViewById(R.id.tv_productName2);
            tv_productName3= view.findViewById(R.id.tv_productName3);

            tv_productcount= view.findViewById(R.id.tv_productcount);
            tv_productcount2= view.findViewById(R.id.tv_productcount2);
            tv_productcount3= view.findViewById(R.id.tv_productcount3);

            tv_productPrice= view.findViewById(R.id.tv_productPrice);
            tv_productPrice2= view.findViewById(R.id.tv_productPrice2);
            tv_productPrice3= view.findViewById(R.id.tv_productPrice3);



        }

    }


}

/*
 * Supplies search-result rows to a list view through MyBaseAdapter, reusing rows through a
 * ViewHolder kept in each view's tag. Every row shows an image and a name. Type 1 rows show a star
 * image chosen by their pentacle count. Other rows show sales, price and a button that opens
 * OrderFoodActivity for the shop unless it is sold out.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.SearchShopChildInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ResultSearchingAdapter extends MyBaseAdapter<SearchShopChildInfo> {

    public ResultSearchingAdapter(List<SearchShopChildInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied to the row.
            convertView = layoutInflater.inflate(R.layout.layout_search_shop_child, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.iv_pentacle = (ImageView) convertView.findViewById(R.id.iv_pentacle);
            viewHolder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tv_sold = (TextView) convertView.findViewById(R.id.tv_sold);
            viewHolder.tv_sold_out = (TextView) convertView.findViewById(R.id.tv_sold_out);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();
        Picasso.with(context).load(getItem(position).getImageUrl())
                .placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(viewHolder.image);
        viewHolder.tv_shop_name.setText(getItem(position).getName());
        // Each row type resets the visibility that the other type sets, since views are reused.
        if (getItem(position).getType() == 1) {
            viewHolder.iv_pentacle.setVisibility(View.VISIBLE);
            viewHolder.tv_money.setVisibility(View.GONE);
            viewHolder.tv_sold_out.setVisibility(View.GONE);
            viewHolder.text.setVisibility(View.GONE);
            // star rating image for the pentacle count
            switch (getItem(position).getPentacle()) {
                case 0:
                    Picasso.with(context).load(R.drawable.zero).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
                case 1:
                    Picasso.with(context).load(R.drawable.one).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
                case 2:
                    Picasso.with(context).load(R.drawable.two).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
                case 3:
                    Picasso.with(context).load(R.drawable.three).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
                case 4:
                    Picasso.with(context).load(R.drawable.four).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
                case 5:
                    Picasso.with(context).load(R.drawable.five).placeholder(R.drawable.zero).error(R.drawable.zero).into(viewHolder.iv_pentacle);
                    break;
            }
        } else {
            viewHolder.tv_sold.setText("月售"+getItem(position).getSold()+"单");
            viewHolder.iv_pentacle.setVisibility(View.GONE);
            viewHolder.tv_money.setVisibility(View.VISIBLE);
            viewHolder.tv_sold_out.setVisibility(View.VISIBLE);
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.tv_sold.setText("销量" + getItem(position).getSold());
            viewHolder.tv_money.setText("￥" + getItem(position).getMoney());
            // A sold-out shop shows "售完", and other shops show "进入商家".
            if (getItem(position).isSoldOut()) viewHolder.tv_sold_out.setText("售完");
            else viewHolder.tv_sold_out.setText("进入商家");
            // The listener is set again on each bind, so it uses this row's position. isSoldOut is
            // checked again at tap time, and a sold-out shop opens nothing.
            viewHolder.tv_sold_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(position).isSoldOut()) return;
                    Bundle bundle = new Bundle();
                    // The shop id goes to OrderFoodActivity under the key "shopid".
                    bundle.putString("shopid", getItem(position).getShopID());
                    startActivity(OrderFoodActivity.class, bundle);
                }
            });
        }
        return convertView;
    }

    /**
     * Static, so each holder keeps only its view references and no link to the adapter.
     */
    public static class ViewHolder {
        ImageView image;
        ImageView iv_pentacle;
        TextView tv_shop_name;
        TextView tv_money;
        TextView tv_sold;
        TextView tv_sold_out;
        TextView text;
    }
}

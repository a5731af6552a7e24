/*
 * Binds PlaceOrderInfo items to ListView rows with a picture loaded by Picasso, a name, a count
 * and a unit price. A ViewHolder stored in each row's tag keeps the four views. Rows with no image
 * URL show the bundled placeholder.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.PlaceOrderInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * ListView adapter for the goods being ordered: picture, name, count and unit price.
 */
public class PlaceOrderAdapter extends MyBaseAdapter<PlaceOrderInfo> {
    public PlaceOrderAdapter(List<PlaceOrderInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_place_order, parent, false);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlaceOrderInfo placeOrderInfo = getItem(position);
        // Picasso rejects an empty path, so a missing picture keeps the placeholder.
        if (placeOrderInfo.getImageUrl() != null && placeOrderInfo.getImageUrl().length() > 0) {
            // The same placeholder is used while loading and when loading fails, so a row shows
            // either the picture or that placeholder.
            Picasso.with(context).load(placeOrderInfo.getImageUrl())
                    .placeholder(R.mipmap.nomal).error(R.mipmap.nomal)
                    .into(holder.iv_image);
        } else {
            // The image is reset explicitly so a recycled row does not keep the previous row's
            // picture.
            holder.iv_image.setImageResource(R.mipmap.nomal);
        }
        holder.tv_name.setText(placeOrderInfo.getName());
        // The count gets an "x" prefix and the price a currency sign prefix. For example, number 2
        // and money 9.9 show "x2" and the sign followed by 9.9.
        holder.tv_number.setText("x" + placeOrderInfo.getNumber());
        holder.tv_money.setText("￥" + placeOrderInfo.getMoney());
        return convertView;
    }

    public static class ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_number;
        TextView tv_money;
    }
}

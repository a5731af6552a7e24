/*
 * ListView-style adapter for nearby shops, built on MyBaseAdapter, which supplies the data list,
 * context, layoutInflater and getItem. getView recycles row views through a ViewHolder kept in the
 * view's tag. It loads the shop picture and a star image with Picasso. It fills the name, sales
 * count, distance and featured item, and shows or hides the rest notice, the address and the fee
 * fields from each shop's flags.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NearbyShopsInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeNearbyShopsAdapter extends MyBaseAdapter<NearbyShopsInfo> {

    /**
     * Reassigned on every getView call before it is read, so during a call it holds the holder of
     * the row being built.
     */
    ViewHolder holder = null;

    public HomeNearbyShopsAdapter(List<NearbyShopsInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse: the layout is inflated and its
        // views are looked up once, then cached in the tag. A recycled row skips straight to
        // getTag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_nearby_shops, null);
            holder = new ViewHolder();
            holder.iv_nearby_shops_picture = (ImageView) convertView.findViewById(R.id.iv_nearby_shops_picture);
            holder.iv_pentacle = (ImageView) convertView.findViewById(R.id.iv_pentacle);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_sold = (TextView) convertView.findViewById(R.id.tv_sold);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tv_rest = (TextView) convertView.findViewById(R.id.tv_rest);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_sending_fee = (TextView) convertView.findViewById(R.id.tv_sending_fee);
            holder.tv_delivery_cost = (TextView) convertView.findViewById(R.id.tv_delivery_cost);
            holder.tv_sign = (TextView) convertView.findViewById(R.id.tv_sign);
            holder.tv_food = (TextView) convertView.findViewById(R.id.tv_food);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);//利用view对象的setTag()方法为view添加ViewHolder  getTag得到
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shop image comes from the URL; the nomal mipmap shows while it loads and again if
        // the load fails.
        Picasso.with(context).load(getItem(position).getUrl()).placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(holder.iv_nearby_shops_picture);
        holder.tv_name.setText(getItem(position).getName());
        holder.tv_sold.setText("已售" + getItem(position).getSold() + "单");
        holder.tv_sign.setText(getItem(position).getShoptypename());
        holder.tv_sign.setVisibility(View.GONE);
        // An empty title shows "无" in place of a blank field. equals is called on the title, so it
        // must not be null.
        if (getItem(position).getTitle().equals("")){
            holder.tv_food.setText("无");
        }else{
            holder.tv_food.setText(getItem(position).getTitle());
        }
        holder.tv_distance.setText(getItem(position).getDistance());

        // A star count from 0 to 5 picks the matching drawable. Any other value, for example 7 or
        // -1, falls to default and shows the zero image. Each request uses the same drawable as
        // placeholder and error image.
        switch (getItem(position).getPentacleNumber()){
            case 0:
                Picasso.with(context).load(R.drawable.zero).placeholder(R.drawable.zero).error(R.drawable.zero).into(holder.iv_pentacle);
                break;
            case 1:
                Picasso.with(context).load(R.drawable.one).placeholder(R.drawable.one).error(R.drawable.one).into(holder.iv_pentacle);
                break;
            case 2:
                Picasso.with(context).load(R.drawable.two).placeholder(R.drawable.two).error(R.drawable.two).into(holder.iv_pentacle);
                break;
            case 3:
                Picasso.with(context).load(R.drawable.three).placeholder(R.drawable.three).error(R.drawable.three).into(holder.iv_pentacle);
                break;
            case 4:
                Picasso.with(context).load(R.drawable.four).placeholder(R.drawable.four).error(R.drawable.four).into(holder.iv_pentacle);
                break;
            case 5:
                Picasso.with(context).load(R.drawable.five).placeholder(R.drawable.five).error(R.drawable.five).into(holder.iv_pentacle);
                break;
            default:
                Picasso.with(context).load(R.drawable.zero).placeholder(R.drawable.zero).error(R.drawable.zero).into(holder.iv_pentacle);
                break;
        }

        // INVISIBLE, unlike GONE, keeps the view's space, so the row layout does not shift between
        // open and resting shops.
        if(getItem(position).isRest()){
            holder.tv_rest.setVisibility(View.VISIBLE);
        }else{
            holder.tv_rest.setVisibility(View.INVISIBLE);
        }

        if(getItem(position).isAddress()){
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText(getItem(position).getAddress());}
        else holder.tv_address.setVisibility(View.INVISIBLE);

        // The two fee fields are shown and hidden together. Prefixing "" turns each value into a
        // String before setText.
        if(getItem(position).isFee()){
            holder.tv_delivery_cost.setVisibility(View.VISIBLE);
            holder.tv_sending_fee.setVisibility(View.VISIBLE);
            holder.tv_delivery_cost.setText(""+getItem(position).getDeliveryCost());
            holder.tv_sending_fee.setText(""+getItem(position).getSendingFee());
        }else{
            holder.tv_delivery_cost.setVisibility(View.INVISIBLE);
            holder.tv_sending_fee.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row needs no findViewById calls.
     */
    public static class ViewHolder {

        ImageView iv_nearby_shops_picture;
        ImageView iv_pentacle;

        TextView tv_name ;
        TextView tv_sold ;
        TextView tv_distance ;
        TextView tv_rest ;
        TextView tv_address;
        TextView tv_sending_fee ;
        TextView tv_delivery_cost ;
        TextView tv_sign;
        TextView tv_food;

        LinearLayout linearLayout ;

    }
}

/*
 * Fills the rows of a ListView of nearby shops from NearbyShopsInfo items held by MyBaseAdapter.
 * getView inflates a row only when no view is offered for reuse and keeps its ViewHolder in the
 * view's tag. Each bind sets a fixed picture and shows or hides the rest label from isRest. The
 * name, sales, distance and address views are looked up but left unfilled.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NearbyShopsInfo;

import java.util.List;

public class NearbyShopsAdapter extends MyBaseAdapter<NearbyShopsInfo> {
    public NearbyShopsAdapter(List<NearbyShopsInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row pays for inflation and the findViewById lookups once. Reused rows get the
        // same holder back from the tag.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_nearby_shops,null);
            holder = new ViewHolder();
            holder.iv_nearby_shops_picture = (ImageView) convertView.findViewById(R.id.iv_nearby_shops_picture);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_sold = (TextView) convertView.findViewById(R.id.tv_sold);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tv_rest = (TextView) convertView.findViewById(R.id.tv_rest);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row gets the same bundled image, whatever the item holds.
        holder.iv_nearby_shops_picture.setImageResource(R.mipmap.one);
        // Both branches set visibility, so a reused row that showed the label for a resting shop
        // hides it for an open one.
        if(getItem(position).isRest()){
            holder.tv_rest.setVisibility(View.VISIBLE);
        }else{
            holder.tv_rest.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder{
        ImageView iv_nearby_shops_picture;
        TextView tv_name;
        TextView tv_sold;
        TextView tv_distance;
        TextView tv_rest;
        TextView tv_address;
    }
}

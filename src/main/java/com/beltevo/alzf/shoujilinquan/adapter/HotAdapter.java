/*
 * Shows "hot" entries in a RecyclerView with an image and two text lines per row, using the
 * caller's list as is. The first text line takes the colour carried by each HotInfo.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.HotInfo;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {

    private List<HotInfo> hotInfoList;

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView hotImage;
        TextView tv_hot_text1;
        TextView tv_hot_text2;


        public ViewHolder(View itemView) {
            super(itemView);
            hotImage = (ImageView) itemView.findViewById(R.id.iv_hot_picture);
            tv_hot_text1 = (TextView) itemView.findViewById(R.id.tv_hot_text1);
            tv_hot_text2 = (TextView) itemView.findViewById(R.id.tv_hot_text2);


        }

    }

    /**
     * Keeps the caller's list reference; getItemCount and binding read it directly.
     */
    public HotAdapter(List<HotInfo> hotInfoList) {
        this.hotInfoList = hotInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_recyclerview,parent,false);
                //是否返回要传递的父容器
        ViewHolder viewHolder = new ViewHolder(holder);       //这里是传实例化好的holder实例进去
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getHotImage must be a drawable resource id, since setImageResource takes one. getColor
        // goes to setTextColor, which takes a resolved colour value, not a colour resource id.
        HotInfo preferredInfo = hotInfoList.get(position);
        holder.hotImage.setImageResource(preferredInfo.getHotImage());
        holder.tv_hot_text1.setText(preferredInfo.getTv_hot_text1());
        holder.tv_hot_text2.setText(preferredInfo.getTv_hot_text2());
        holder.tv_hot_text1.setTextColor(preferredInfo.getColor());

    }


    @Override
    public int getItemCount() {
        return hotInfoList.size();
    }


}

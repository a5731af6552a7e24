/*
 * Fills the rows of a ListView of notifications, each with an image, a message and a time from
 * NotificationCenterInfo items. getView inflates a row only when no view is offered for reuse and
 * keeps the looked-up views in a ViewHolder stored in the view's tag. A non-empty URL makes
 * Picasso load the image into the row, and the message and time are set on every bind.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.NotificationCenterInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationCenterAdapter extends MyBaseAdapter<NotificationCenterInfo> {
    public NotificationCenterAdapter(List<NotificationCenterInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the three lookups run only for a new row. A reused view gets its holder
        // back from the tag.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_notification_center,null);
            holder = new ViewHolder();
            holder.iv_notification_center = (ImageView) convertView.findViewById(R.id.iv_notification_center);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_notification_center = (TextView) convertView.findViewById(R.id.tv_notification_center);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty URL skips loading and resets the row to the default image. A
        // null URL throws here.
        if(getItem(position).getUrl().length() > 0){
            // The default image shows while the load runs and stays if it fails, so the row never
            // keeps the previous item's picture.
            Picasso.with(context).load(getItem(position).getUrl())
                    .placeholder(R.mipmap.nomal).error(R.mipmap.nomal)
                    .into(holder.iv_notification_center);
        }else{
            // A reused view may still have a load pending for an earlier row. Cancelling it stops
            // that image from later replacing the default set next.
            Picasso.with(context).cancelRequest(holder.iv_notification_center);
            holder.iv_notification_center.setImageResource(R.mipmap.nomal);
        }
        // Set on every bind so recycled rows never keep another notification's text or time.
        holder.tv_notification_center.setText(getItem(position).getText());
        holder.tv_time.setText(getItem(position).getTime());
        return convertView;
    }

    public static class ViewHolder{
        ImageView iv_notification_center;
        TextView tv_notification_center;
        TextView tv_time;
    }
}

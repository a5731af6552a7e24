/*
 * Binds OrderStatusInfo items to ListView rows with a title, a description and a time. The title
 * colour depends on position: only the row at the last index gets the primary colour. Each row's
 * views are cached in a ViewHolder tag.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderStatusInfo;

import java.util.List;

/**
 * ListView adapter for the status history of a takeaway order. The last row is the current
 * state and is shown in the primary colour.
 */
public class OrderStatusAdapter extends MyBaseAdapter<OrderStatusInfo> {
    public OrderStatusAdapter(List<OrderStatusInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_status, parent, false);
            holder = new ViewHolder();
            holder.tv_status_title = (TextView) convertView.findViewById(R.id.tv_status_title);
            holder.tv_status_desc = (TextView) convertView.findViewById(R.id.tv_status_desc);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderStatusInfo orderStatusInfo = getItem(position);
        holder.tv_status_title.setText(orderStatusInfo.getStatustitle());
        // The getters are used as spelled on OrderStatusInfo.
        holder.tv_status_desc.setText(orderStatusInfo.getStstusdesc());
        holder.tv_time.setText(orderStatusInfo.getAddtime());
        // The colour is set on every bind, because a recycled row may have been the last row
        // before. With three rows, only position 2 equals getCount() - 1; positions 0 and 1 get
        // text_3.
        holder.tv_status_title.setTextColor(context.getResources().getColor(
                position == getCount() - 1 ? R.color.colorPrimary : R.color.text_3));
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_status_title;
        TextView tv_status_desc;
        TextView tv_time;
    }
}

/*
 * Binds OrderDetailsInfo items to ListView rows that show the goods name, a count and a cost. A
 * ViewHolder cached in each row's tag avoids repeated view lookups.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrderDetailsInfo;

import java.util.List;

/**
 * ListView adapter for the goods of a takeaway order: name, count and cost.
 */
public class OrderDetailsAdapter extends MyBaseAdapter<OrderDetailsInfo> {
    public OrderDetailsAdapter(List<OrderDetailsInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_details, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailsInfo orderDetailsInfo = getItem(position);
        holder.tv_name.setText(orderDetailsInfo.getGoodsname());
        // The count gets an "x" prefix, so a goods count of 2 shows "x2".
        holder.tv_number.setText("x" + orderDetailsInfo.getGoodscount());
        // The cost gets a currency sign prefix, so a cost of 18 shows the sign followed by 18.
        holder.tv_money.setText("￥" + orderDetailsInfo.getGoodscost());
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_name;
        TextView tv_number;
        TextView tv_money;
    }
}

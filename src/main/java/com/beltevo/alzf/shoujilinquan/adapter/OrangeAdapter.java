/*
 * Builds ListView rows of text, time and a signed amount from OrangeInfo items. Views for each
 * recycled row are looked up once and kept in a ViewHolder tag. The item's type picks the sign and
 * colour of the amount.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrangeInfo;

import java.util.List;

/**
 * ListView adapter for balance and orange records: type "1" is income, shown with "+" in the
 * primary colour, anything else is an expense, shown with "-" in orange.
 */
public class OrangeAdapter extends MyBaseAdapter<OrangeInfo> {
    public OrangeAdapter(List<OrangeInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three views are found once. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_orange, parent, false);
            holder = new ViewHolder();
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrangeInfo orangeInfo = getItem(position);
        holder.tv_text.setText(orangeInfo.getText());
        holder.tv_time.setText(orangeInfo.getTime());
        // Calling equals on the literal keeps a null type safe; null, like any value other than
        // "1", falls to the expense branch.
        if ("1".equals(orangeInfo.getType())) {
            // For example, type "1" with money "5" shows "+5", and type "2" with money "5" shows
            // "-5". The colour is set in both branches so a recycled row does not keep the
            // previous row's colour.
            holder.tv_money.setText("+" + orangeInfo.getMoney());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tv_money.setText("-" + orangeInfo.getMoney());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.orange));
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_text;
        TextView tv_money;
        TextView tv_time;
    }
}

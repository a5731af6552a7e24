/*
 * Fills the shared item_orange row from OrangeTreeInfo items, with the ViewHolder caching the same
 * three views as OrangeAdapter. The name goes in the text column, the count in the amount column
 * and the time in the time column.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.MyBaseAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.OrangeTreeInfo;

import java.util.List;

/**
 * ListView adapter for the orange tree news: who picked, how many oranges, and when. Uses the
 * same three-column row as the orange records.
 */
public class OrangeTreeAdapter extends MyBaseAdapter<OrangeTreeInfo> {
    public OrangeTreeAdapter(List<OrangeTreeInfo> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // This is the same layout as the orange records, so tv_money here shows a count of
            // oranges, not money.
            convertView = layoutInflater.inflate(R.layout.item_orange, parent, false);
            holder = new ViewHolder();
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrangeTreeInfo orangeTreeInfo = getItem(position);
        holder.tv_text.setText(orangeTreeInfo.getName());
        // The sign is always "+" and the colour is never changed. For example, number 3 shows "+3"
        // in the layout's own colour.
        holder.tv_money.setText("+" + orangeTreeInfo.getNumber());
        holder.tv_time.setText(orangeTreeInfo.getTime());
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_text;
        TextView tv_money;
        TextView tv_time;
    }
}

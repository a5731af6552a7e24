/*
 * Shows one option string and, once a selected index is set, colors the selected item red on gray
 * and every other item gray on white.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;

import java.util.List;

public class SPXZXZViewHolder extends BaseViewHolder<String> {
    private TextView tv_xz;
    /**
     * -1 means nothing is selected. In that state setData leaves the colors alone, so a recycled
     * view keeps its earlier styling.
     */
    private int defItem = -1;

    public SPXZXZViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_xz = (TextView) itemView.findViewById(R.id.tv_xz);
    }

    @Override
    public void setData(List<String> data, int position) {
        tv_xz.setText(data.get(position));
        if (defItem != -1) {
            if (defItem == position) {
                tv_xz.setTextColor(context.getResources().getColor(R.color.red));
                tv_xz.setBackgroundResource(R.color.gray);
            } else {
                tv_xz.setTextColor(context.getResources().getColor(R.color.gray));
                tv_xz.setBackgroundResource(R.color.white);
            }

        }
    }

    /**
     * Only stores the index. The new styling appears the next time setData runs for each position.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
    }
}

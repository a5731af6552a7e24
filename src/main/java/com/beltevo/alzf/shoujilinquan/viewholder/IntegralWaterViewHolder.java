/*
 * Binds one points-history row: a description chosen by type, a signed and colored score chosen by
 * is_spend, and the add time.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IntegralWaterBean;

import java.util.List;

public class IntegralWaterViewHolder extends BaseViewHolder<IntegralWaterBean> {

    private TextView text;
    private TextView tv_money;
    private TextView tv_time;

    public IntegralWaterViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        text= (TextView) itemView.findViewById(R.id.tv_text);
        tv_money= (TextView) itemView.findViewById(R.id.tv_money);
        tv_time= (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void setData(List<IntegralWaterBean> data, int position) {

        // Type 1 shows the login-claim text and type 2 shows a payment naming the shop; any other
        // type leaves the text from the row's previous binding.
        if (data.get(position).getType() == 1){
            text.setText("登入领取");
        }else if (data.get(position).getType() == 2){
            text.setText("支付"+data.get(position).getShopname());
        }
        // Only "0" counts as earned and shows +score in colorPrimary. Every other value shows
        // -score in orange, so a score of 50 with is_spend "1" reads -50.
        if (data.get(position).getIs_spend().equals("0")){
            tv_money.setText("+"+data.get(position).getScore());
            tv_money.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            tv_money.setText("-"+data.get(position).getScore());
            tv_money.setTextColor(context.getResources().getColor(R.color.orange));
        }
        tv_time.setText(data.get(position).getAdd_time());
    }
}

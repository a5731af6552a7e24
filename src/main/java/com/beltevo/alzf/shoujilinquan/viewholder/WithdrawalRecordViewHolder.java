/*
 * Fills one withdrawal history row with the name, time and amount of the item at position, and
 * turns its status code string into a readable label.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.WithdrawalRecordInfo;

import java.util.List;

public class WithdrawalRecordViewHolder extends BaseViewHolder<WithdrawalRecordInfo> {
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_status;
    private TextView tv_money;

    public WithdrawalRecordViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_money = (TextView) itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void setData(final List<WithdrawalRecordInfo> data, int position) {
        tv_name.setText(data.get(position).getName());
        tv_time.setText(data.get(position).getTime());
        tv_money.setText(data.get(position).getMoney());
        // Status is compared as a string: "0" shows withdrawal in progress, "1" success and "2"
        // failure. Any other value sets no status text, so the label keeps whatever it had before.
        if (data.get(position).getStatus().equals("0")){
            tv_status.setText("提现中");
        }else if (data.get(position).getStatus().equals("1")){
            tv_status.setText("提现成功");
        }else if (data.get(position).getStatus().equals("2")){
            tv_status.setText("提现失败");
        }
    }
}

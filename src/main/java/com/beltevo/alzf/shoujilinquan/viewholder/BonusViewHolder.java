/*
 * Binds one bonus ledger row: the member name, the member id prefixed with "Id:", the time, a
 * category label and a signed amount. setData turns the numeric type into both a label and a
 * direction, then prefixes the money with a plus or minus sign to match.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.BonusInfo;

import java.util.List;

public class BonusViewHolder extends BaseViewHolder<BonusInfo> {

    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_time;
    private TextView tv_class;
    private TextView tv_money;

    public BonusViewHolder(View itemView, int viewType) {
        super(itemView, viewType);

        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_id = (TextView) itemView.findViewById(R.id.tv_id);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_class = (TextView) itemView.findViewById(R.id.tv_class);
        tv_money = (TextView) itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void setData(List<BonusInfo> data, int position) {
        tv_name.setText(data.get(position).getName());
        tv_id.setText("Id:" + data.get(position).getMemberId());
        tv_time.setText(data.get(position).getTime());
        // For a type outside 9–17, title stays null and isSign stays false. Such a row shows an
        // empty category and a minus sign.
        String title = null;
        boolean isSign = false;
        // Types 13, 14 and 17 (withdrawal, withdrawal commission and refund share) count as
        // outgoing. Every other listed type, including 15 (failed withdrawal), counts as incoming.
        switch (data.get(position).getType()) {
            case 9:
                //客户佣金
                title = "客户佣金";
                isSign = true;
                break;
            case 10:
                //普通客户佣金
                title = "普通客户佣金";
                isSign = true;
                break;
            case 11:
                //伯乐佣金
                title = "伯乐佣金";
                isSign = true;
                break;
            case 12:
                //待入账分润金
                title = "待入账分润金";
                isSign = true;
                break;
            case 13:
                //奖金提现
                title = "奖金提现";
                isSign = false;
                break;
            case 14:
                //奖金提现佣金
                title = "奖金提现佣金";
                isSign = false;
                break;
            case 15:
                //提现失败
                title = "提现失败";
                isSign = true;
                break;
            case 16:
                //入账分润金
                title = "入账分润金";
                isSign = true;
                break;
            case 17:
                //退款分润金
                title = "退款分润金";
                isSign = false;
                break;
        }
        tv_class.setText(title);
        // Only a sign is added in front of whatever getMoney returns. For example, money 12.50
        // reads +12.50 for type 9 and -12.50 for type 13.
        if (isSign) {
            tv_money.setText("+" + data.get(position).getMoney());
        } else {
            tv_money.setText("-" + data.get(position).getMoney());
        }
    }
}

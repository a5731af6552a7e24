/*
 * Binds one coupon entry to a row: the discount amount, the minimum order amount, the validity
 * period, and a claim button whose label and background come from the entry's status. A tap on the
 * button sends a claim request through APIUtil.getResult, with the shop id, the stored user id and
 * the coupon id. On success the row switches to the claimed look and the entry in the shared list
 * is marked claimed. Error, network failure and JSON failure are only logged.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ReceiveInfo;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ReceiveViewHolder extends BaseViewHolder<ReceiveInfo> {
    private TextView tv_receive;
    private TextView tv_money;
    private TextView tv_manjian;
    private TextView tv_time;
    RelativeLayout rl_receive_coupon;
    Gson gson = new Gson();
    public ReceiveViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_receive = (TextView) itemView.findViewById(R.id.tv_receive);
        tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        tv_manjian = (TextView) itemView.findViewById(R.id.tv_manjian);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        rl_receive_coupon = (RelativeLayout)itemView.findViewById(R.id.rl_receive_coupon);
    }

    @Override
    public void setData(final List<ReceiveInfo> data, final int position) {
        // Only status "0" counts as unclaimed; any other value shows the claimed style. A null
        // status throws here.
        if (data.get(position).getStatus().equals("0")){
            rl_receive_coupon.setBackgroundColor(context.getResources().getColor(R.color.coupon));
            tv_receive.setText("立即领取");
        }else {
            rl_receive_coupon.setBackgroundColor(context.getResources().getColor(R.color.text_9));
            tv_receive.setText("您已领取");
        }

        // A new listener replaces the old one on each bind, so a recycled holder always acts on
        // the list and position it was last bound to.
        tv_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed label serves as the state, so taps on a row that already reads
                // "您已领取" do nothing.
                if (tv_receive.getText().toString().equals("立即领取")) {
                    addShopEnvelopeResult(data, position);
                }
            }
        });
        tv_money.setText(data.get(position).getYouhui());
        tv_manjian.setText("订单金额满" + data.get(position).getManjian() + "可用");
        tv_time.setText("有效期" + data.get(position).getTime());
    }

    /**
     * The uid is turned into a string by concatenation, so a missing uid is sent as whatever
     * getUid returns, not omitted.
     */
    private HashMap<String, String> setAddShopEnvelope(List<ReceiveInfo> data, int position) {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "add");
        body.put("shopid", data.get(position).getShopid());
        body.put("uid", SharedPreferencesUtils.getUid(context) + "");
        body.put("envelope_id", data.get(position).getId());
        return body;
    }

    private void addShopEnvelopeResult(final List<ReceiveInfo> data, final int position) {
        APIUtil.getResult("get_shop_envelope", setAddShopEnvelope(data, position), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                rl_receive_coupon.setBackgroundColor(context.getResources().getColor(R.color.text_9));
                tv_receive.setText("您已领取");
                // Writing "1" back into the list item makes a later rebind of this position show
                // the claimed state through the status check in setData.
                data.get(position).setStatus("1");
                Log.e("get_shop_envelope", gson.toJson(response.body()));
                ToastUtil.showText(context, "领取成功");
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("get_shop_envelope", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("get_shop_envelope", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("get_shop_envelope", String.valueOf(e.getMessage()));
            }
        });
    }

}

/*
 * Shows one row with an enlarged yuan amount, the manjian value inside a usable-from text, an
 * expiry line and a tap target that shows a toast.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.List;

public class YHQViewHolder extends BaseViewHolder<YHQInfo> {
    private TextView tv_yh;
    private TextView tv_manjian;
    private TextView tv_shiyong;
    private TextView tv_yxq;

    public YHQViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_yh= (TextView) itemView.findViewById(R.id.tv_yh);
        tv_shiyong= (TextView) itemView.findViewById(R.id.tv_shiyong);
        tv_manjian= (TextView) itemView.findViewById(R.id.tv_manjian);
        tv_yxq= (TextView) itemView.findViewById(R.id.tv_yxq);
    }

    @Override
    public void setData(List<YHQInfo> data, int position) {
        String yh="￥"+data.get(position).getYh()+"元优惠券";
        SpannableString spannableString=new SpannableString(yh);
        // The span starts at index 1, after the leading ￥ sign, and ends at getYh().length()+1, so
        // only the amount is drawn 1.5 times larger. For example, a yh of "50" gives "￥50元优惠券",
        // and indexes 1 to 3 cover exactly "50".
        spannableString.setSpan(new RelativeSizeSpan(1.5f),1,data.get(position).getYh().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yh.setText(spannableString);
        tv_manjian.setText("(满"+data.get(position).getManjian()+"元可用)");
        tv_yxq.setText("有效期至"+data.get(position).getTime());
        tv_shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast uses the application context from MyApplication rather than the
                // holder's context.
                ToastUtil.showText(MyApplication.getContext(),"立即使用");
            }
        });
    }
}

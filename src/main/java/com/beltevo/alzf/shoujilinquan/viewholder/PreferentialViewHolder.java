/*
 * Binds a discounted ShoppingListInfo item into a row with name, price, struck-through old price
 * and image. Its buy button opens ShangPingActivity for that item. The item's id and name are
 * passed in a Bundle under the keys "goodid" and "name".
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

import java.util.List;

public class PreferentialViewHolder extends BaseViewHolder<ShoppingListInfo> {
    private TextView tv_name, tv_price, tv_del_price;
    private ImageView iv_image;
    private Button btn_qinggou;
    public PreferentialViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_name=itemView.findViewById(R.id.tv_name);
        tv_price=itemView.findViewById(R.id.tv_price);
        tv_del_price=itemView.findViewById(R.id.tv_del_price);
        iv_image=itemView.findViewById(R.id.iv_image);
        btn_qinggou=itemView.findViewById(R.id.btn_qinggou);
    }

    @Override
    public void setData(List<ShoppingListInfo> data, int position) {
        tv_name.setText(data.get(position).getName());
        tv_price.setText("￥"+data.get(position).getPrice());
        // Unlike the price above, the old price has no ￥ sign, so the strike span runs over the
        // whole string from 0 to its length.
        SpannableString spannableString=new SpannableString(""+data.get(position).getDelPrice());
        spannableString.setSpan(new StrikethroughSpan(),0,(""+data.get(position).getDelPrice()).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_del_price.setText(spannableString);
        Glide.with(context).load(data.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_image);
        // The listener is replaced on each bind and captures this call's list and position, so a
        // reused row always opens the item it currently shows.
        btn_qinggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("goodid",data.get(position).getId());
                bundle.putString("name",data.get(position).getName());
                IntentUtils.startActivity(ShangPingActivity.class,bundle);
            }
        });
    }
}

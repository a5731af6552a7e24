/*
 * Fills one product line for the item at position with its image, name, guige text, quantity and
 * price. The row has no click handling.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;

import java.util.List;

public class XDDSPViewHolder extends BaseViewHolder<ShoppingListInfo> {
    private TextView tv_name;
    private TextView tv_guige;
    private TextView tv_number;
    private TextView tv_price;
    private ImageView iv_image;

    public XDDSPViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image= (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name= (TextView) itemView.findViewById(R.id.tv_name);
        tv_guige= (TextView) itemView.findViewById(R.id.tv_guige);
        tv_price= (TextView) itemView.findViewById(R.id.tv_price);
        tv_number= (TextView) itemView.findViewById(R.id.tv_number);
    }

    @Override
    public void setData(List<ShoppingListInfo> data, final int position) {
        // R.mipmap.one is shown while the URL loads and again if the load fails.
        Glide.with(context)
                .load(data.get(position).getUrl())
                .placeholder(R.mipmap.one)
                .error(R.mipmap.one)
                .into(iv_image);
        tv_name.setText(data.get(position).getName());
        tv_guige.setText(data.get(position).getGuige());
        // The quantity is prefixed with "x", so a number of 3 is shown as "x3".
        tv_number.setText("x"+data.get(position).getNumber());
        // Appending "" turns the price into a String, so setText shows it as text even if getPrice
        // returns a number.
        tv_price.setText(data.get(position).getPrice()+"");
    }
}

/*
 * Binds a ShoppingListInfo item into a product tile with image, name, spec, monthly sales and
 * price. It also sets the tile's margins by position, so that every third tile from position 0 has
 * no left gap.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;

import java.util.List;

public class PovertyViewHolder extends BaseViewHolder<ShoppingListInfo> {
    private ImageView iv_image;
    private TextView tv_name, tv_guige, tv_yuexiao, tv_price;

    public PovertyViewHolder(View itemView) {
        // The view type passed up is fixed at 1 for this holder.
        super(itemView, 1);
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_guige = itemView.findViewById(R.id.tv_guige);
        tv_yuexiao = itemView.findViewById(R.id.tv_yuexiao);
        tv_price = itemView.findViewById(R.id.tv_price);
    }

    @Override
    public void setData(List<ShoppingListInfo> data, int position) {
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_image);
        tv_name.setText(data.get(position).getName());
        tv_guige.setText(data.get(position).getGuige());
        tv_yuexiao.setText("月销" + data.get(position).getMonthlySales() + "件");
        tv_price.setText("￥" + data.get(position).getPrice());
        // New layout params are built on every bind and replace the item view's existing ones,
        // with width MATCH_PARENT and height WRAP_CONTENT.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of item view
                LinearLayout.LayoutParams.WRAP_CONTENT); // Height of item view
        // Positions 0, 3, 6… get only a 2dp bottom margin. All other positions also get a 2dp left
        // margin, so tiles 1, 2, 4, 5… are spaced from their left neighbour. The dp value is
        // converted to pixels for the current screen density.
        if (position % 3 == 0) {
            params1.setMargins(0, 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 2f));
            itemView.setLayoutParams(params1);
        } else {
            params1.setMargins(DensityUtil.dip2px(MyApplication.getContext(), 2f), 0, 0, DensityUtil.dip2px(MyApplication.getContext(), 2f));
            itemView.setLayoutParams(params1);
        }
    }
}

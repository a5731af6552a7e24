/*
 * Binds one GoodsBeanX into a goods row that has two display modes, chosen by whether the item has
 * a status. With a status, it shows stock and a review-state label. Without one, it hides the
 * label and shows the ordered quantity. Price, struck-through original price and spec text are
 * filled the same way in both modes.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBeanX;

import java.util.List;

public class OrderShopGoodsViewHolder extends BaseViewHolder<GoodsBeanX> {
    private TextView tv_status, tv_goods_name, tv_goods_number, tv_price, tv_del_price,tv_specification;
    private ImageView iv_image;
    public OrderShopGoodsViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image= itemView.findViewById(R.id.iv_image);
        tv_goods_name= itemView.findViewById(R.id.tv_goods_name);
        tv_goods_number= itemView.findViewById(R.id.tv_goods_number);
        tv_specification= itemView.findViewById(R.id.tv_specification);
        tv_price= itemView.findViewById(R.id.tv_price);
        tv_del_price= itemView.findViewById(R.id.tv_del_price);
        tv_status= itemView.findViewById(R.id.tv_status);
    }

    @Override
    public void setData(List<GoodsBeanX> data, int position) {
        Glide.with(context).load(data.get(position).getDetails_img1()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image);
        tv_goods_name.setText(data.get(position).getName());
        // A non-null status selects the review mode. Here the number field shows stock ("库存:")
        // rather than the "x" quantity used in the else branch.
        if(data.get(position).getStatus()!=null){
            tv_status.setVisibility(View.VISIBLE);
            tv_goods_number.setText("库存:"+data.get(position).getDetails_stock());
            // Only the status codes "0", "1" and "2" set a label. Any other value leaves the
            // label's text as it already was.
            if(data.get(position).getStatus().equals("0")){
                tv_status.setText("审核中");
            }else if(data.get(position).getStatus().equals("1")){
                tv_status.setText("已通过");
            }else if(data.get(position).getStatus().equals("2")){
                tv_status.setText("查看原因");
            }
        }else{
            tv_status.setVisibility(View.GONE);
            tv_goods_number.setText("x"+data.get(position).getNumber());
        }

        // Both prices are shown exactly as the bean's strings, with no currency sign added.
        tv_price.setText(data.get(position).getDetails_price());
        // The strike-through is set as a paint flag, so it covers the whole original-price text
        // rather than a span.
        tv_del_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_del_price.setText(data.get(position).getDetails_original_price());
        // Same spec rule as the order item rows: both names joined, the first alone, or hidden
        // with INVISIBLE so the row height stays the same.
        if (data.get(position).getType_name1() != null && data.get(position).getType_name2() != null && !data.get(position).getType_name1().equals("") && !data.get(position).getType_name2().equals("")) {
            tv_specification.setText("规格:" + data.get(position).getType_name1() + data.get(position).getType_name2());
            tv_specification.setVisibility(View.VISIBLE);
        } else if (data.get(position).getType_name1() != null && !data.get(position).getType_name1().equals("") &&
                (data.get(position).getType_name2() == null || data.get(position).getType_name2().equals(""))) {
            tv_specification.setText("规格:" + data.get(position).getType_name1());
            tv_specification.setVisibility(View.VISIBLE);
        } else {
            tv_specification.setVisibility(View.INVISIBLE);
        }
    }

}

/*
 * Adapts GoodsBeanX items to the item_order_shop_goods layout, with binding left to
 * OrderShopGoodsViewHolder and the BaseRVAdapter base.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsBeanX;
import com.beltevo.alzf.shoujilinquan.viewholder.OrderShopGoodsViewHolder;

import java.util.List;

public class OrderShopGoodsAdapter extends BaseRVAdapter<GoodsBeanX> {
    public OrderShopGoodsAdapter(List<GoodsBeanX> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        // A single layout is used for every view type.
        return R.layout.item_order_shop_goods;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        return new OrderShopGoodsViewHolder(v,viewType);
    }
}

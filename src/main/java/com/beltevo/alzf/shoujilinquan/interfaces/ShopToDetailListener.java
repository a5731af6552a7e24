/*
 * Callback pair that takes a ShopProduct: one method also receives a detail string, and the other
 * takes the product alone for removal.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;

public interface ShopToDetailListener {
    //商品详情中，更改商品属性列表的属性
    void onUpdateDetailList(ShopProduct clickProduct, String detail);


    void onRemovePriduct(ShopProduct clickProduct);
}

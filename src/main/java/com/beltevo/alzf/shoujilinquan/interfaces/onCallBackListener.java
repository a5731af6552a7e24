/*
 * Callback that passes a ShopProduct together with a message string.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;

public interface onCallBackListener {
    void updateProduct(ShopProduct shopProduct, String msg);
}

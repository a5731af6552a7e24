/*
 * Connects ButterKnife to OrderAllActivity: bind builds an OrderAllActivity_ViewBinding for the
 * target, finder and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAllActivity_ViewBinder implements ViewBinder<OrderAllActivity> {

    @Override
    public Unbinder bind(Finder finder, OrderAllActivity target, Object source) {
        return new OrderAllActivity_ViewBinding<OrderAllActivity>(target,finder,source);
    }
}

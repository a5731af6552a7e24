/*
 * Gives ButterKnife a BalanceDetailsActivity_ViewBinding for the target, which binds the views and
 * is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDetailsActivity_ViewBinder implements ViewBinder<BalanceDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, BalanceDetailsActivity target, Object source) {
        return new BalanceDetailsActivity_ViewBinding<>(target, finder, source);
    }
}

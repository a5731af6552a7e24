/*
 * Creates a BonusDetailsActivity_ViewBinding for the given target and view source, which assigns
 * the activity's bound views.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BonusDetailsActivity_ViewBinder implements ViewBinder<BonusDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, BonusDetailsActivity target, Object source) {
        return new BonusDetailsActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates a BusinessesActivity_ViewBinding for the given target and view source, which assigns the
 * activity's action bar.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessesActivity_ViewBinder implements ViewBinder<BusinessesActivity> {
    @Override
    public Unbinder bind(Finder finder, BusinessesActivity target, Object source) {
        return new BusinessesActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates a BrowsingHistoryActivity_ViewBinding for the given target and view source, which
 * assigns the activity's bound views.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowsingHistoryActivity_ViewBinder implements ViewBinder<BrowsingHistoryActivity> {
    @Override
    public Unbinder bind(Finder finder, BrowsingHistoryActivity target, Object source) {
        return new BrowsingHistoryActivity_ViewBinding<>(target, finder, source);
    }
}

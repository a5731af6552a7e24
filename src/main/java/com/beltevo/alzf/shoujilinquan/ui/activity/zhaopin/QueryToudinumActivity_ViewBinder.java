/*
 * Lets ButterKnife bind QueryToudinumActivity by building a QueryToudinumActivity_ViewBinding for
 * the target, finder and source; that binding is the Unbinder returned.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryToudinumActivity_ViewBinder implements ViewBinder<QueryToudinumActivity> {
    @Override
    public Unbinder bind(Finder finder, QueryToudinumActivity target, Object source) {
        return new QueryToudinumActivity_ViewBinding<>(target, finder, source);
    }
}

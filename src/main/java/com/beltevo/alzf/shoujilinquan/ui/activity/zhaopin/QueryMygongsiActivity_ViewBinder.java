/*
 * Lets ButterKnife bind a QueryMygongsiActivity by creating its QueryMygongsiActivity_ViewBinding,
 * which returns as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryMygongsiActivity_ViewBinder implements ViewBinder<QueryMygongsiActivity> {
  @Override public Unbinder bind(Finder finder, QueryMygongsiActivity target, Object source) {
    return new QueryMygongsiActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a QueryAllPersonalJianliActivity by returning a new
 * QueryAllPersonalJianliActivity_ViewBinding for the given finder and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryAllPersonalJianliActivity_ViewBinder implements ViewBinder<QueryAllPersonalJianliActivity> {
  @Override
  public Unbinder bind(Finder finder, QueryAllPersonalJianliActivity target, Object source) {
    return new QueryAllPersonalJianliActivity_ViewBinding<>(target, finder, source);
  }
}

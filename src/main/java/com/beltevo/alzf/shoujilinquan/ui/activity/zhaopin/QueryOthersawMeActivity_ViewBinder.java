/*
 * ButterKnife view binder that returns a new QueryOthersawMeActivity_ViewBinding for the activity
 * when it is bound.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryOthersawMeActivity_ViewBinder implements ViewBinder<QueryOthersawMeActivity> {
  @Override
  public Unbinder bind(Finder finder, QueryOthersawMeActivity target, Object source) {
    return new QueryOthersawMeActivity_ViewBinding<>(target, finder, source);
  }
}

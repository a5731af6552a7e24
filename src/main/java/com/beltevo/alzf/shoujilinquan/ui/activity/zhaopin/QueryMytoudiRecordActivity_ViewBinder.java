/*
 * ButterKnife view binder that creates a QueryMytoudiRecordActivity_ViewBinding for the activity
 * when it is bound.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryMytoudiRecordActivity_ViewBinder implements ViewBinder<QueryMytoudiRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, QueryMytoudiRecordActivity target, Object source) {
    return new QueryMytoudiRecordActivity_ViewBinding<>(target, finder, source);
  }
}

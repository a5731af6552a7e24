/*
 * Creates a ReimburseActivity_ViewBinding for the target when ButterKnife binds it, and returns
 * that binding as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReimburseActivity_ViewBinder implements ViewBinder<ReimburseActivity> {
  @Override
  public Unbinder bind(Finder finder, ReimburseActivity target, Object source) {
    return new ReimburseActivity_ViewBinding<>(target, finder, source);
  }
}

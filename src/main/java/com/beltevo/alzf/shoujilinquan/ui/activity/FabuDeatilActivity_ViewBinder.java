/*
 * Implements ButterKnife's ViewBinder for FabuDeatilActivity: bind passes its arguments to a new
 * FabuDeatilActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FabuDeatilActivity_ViewBinder implements ViewBinder<FabuDeatilActivity> {
  @Override
  public Unbinder bind(Finder finder, FabuDeatilActivity target, Object source) {
    return new FabuDeatilActivity_ViewBinding<>(target, finder, source);
  }
}

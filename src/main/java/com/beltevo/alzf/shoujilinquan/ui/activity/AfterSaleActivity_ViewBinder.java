/*
 * Entry point ButterKnife calls to bind AfterSaleActivity: bind hands the target, finder and
 * source to a new AfterSaleActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSaleActivity_ViewBinder implements ViewBinder<AfterSaleActivity> {
  @Override public Unbinder bind(Finder finder, AfterSaleActivity target, Object source) {
    return new AfterSaleActivity_ViewBinding<>(target, finder, source);
  }
}

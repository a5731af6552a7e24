/*
 * ButterKnife's binder for PlaceOrderActivity: bind hands the target, finder and source to
 * PlaceOrderActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaceOrderActivity_ViewBinder implements ViewBinder<PlaceOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PlaceOrderActivity target, Object source) {
    return new PlaceOrderActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a DeliveryDetailsActivity_ViewBinding for the given target, finder and source and
 * returns it as the Unbinder for that binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliveryDetailsActivity_ViewBinder implements ViewBinder<DeliveryDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DeliveryDetailsActivity target, Object source) {
    return new DeliveryDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to OrderDetailsFragment: bind hands the finder, target and source to a new
 * OrderDetailsFragment_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsFragment_ViewBinder implements ViewBinder<OrderDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailsFragment target, Object source) {
    return new OrderDetailsFragment_ViewBinding<>(target, finder, source);
  }
}

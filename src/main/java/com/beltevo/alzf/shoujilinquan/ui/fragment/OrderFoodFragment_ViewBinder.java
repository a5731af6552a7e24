/*
 * Connects ButterKnife to OrderFoodFragment: bind returns a new OrderFoodFragment_ViewBinding
 * built from the finder, target and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFoodFragment_ViewBinder implements ViewBinder<OrderFoodFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFoodFragment target, Object source) {
    return new OrderFoodFragment_ViewBinding<>(target, finder, source);
  }
}

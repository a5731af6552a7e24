/*
 * Implements ButterKnife's ViewBinder for OrderStatusFragment by returning an
 * OrderStatusFragment_ViewBinding, whose constructor assigns the fragment's view fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStatusFragment_ViewBinder implements ViewBinder<OrderStatusFragment> {
  @Override public Unbinder bind(Finder finder, OrderStatusFragment target, Object source) {
    return new OrderStatusFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for OrderFragment by returning an OrderFragment_ViewBinding,
 * which assigns the fragment's view fields when it is constructed.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}

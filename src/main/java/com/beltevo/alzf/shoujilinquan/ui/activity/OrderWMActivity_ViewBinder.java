/*
 * Gives ButterKnife a factory for OrderWMActivity: bind returns a new OrderWMActivity_ViewBinding
 * built from the finder, target and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderWMActivity_ViewBinder implements ViewBinder<OrderWMActivity> {
  @Override public Unbinder bind(Finder finder, OrderWMActivity target, Object source) {
    return new OrderWMActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife hook for OrderActivity: bind returns a new OrderActivity_ViewBinding, which does
 * the lookups and acts as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity_ViewBinder implements ViewBinder<OrderActivity> {
  @Override public Unbinder bind(Finder finder, OrderActivity target, Object source) {
    return new OrderActivity_ViewBinding<>(target, finder, source);
  }
}

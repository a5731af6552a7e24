/*
 * Gives ButterKnife a factory for OrderFoodActivity: bind builds an OrderFoodActivity_ViewBinding
 * that assigns the activity's annotated views.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFoodActivity_ViewBinder implements ViewBinder<OrderFoodActivity> {
  @Override public Unbinder bind(Finder finder, OrderFoodActivity target, Object source) {
    return new OrderFoodActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the binding that fills an IntegralWaterActivity's view fields from the source and
 * returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralWaterActivity_ViewBinder implements ViewBinder<IntegralWaterActivity> {
  @Override public Unbinder bind(Finder finder, IntegralWaterActivity target, Object source) {
    return new IntegralWaterActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife's ViewBinder for IntegralActivity: each bind call builds an
 * IntegralActivity_ViewBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralActivity_ViewBinder
    implements ViewBinder<IntegralActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegralActivity target, Object source) {
    return new IntegralActivity_ViewBinding(target, finder, source);
  }
}

/*
 * Creates a DHMActivity_ViewBinding for the given target, finder and source and returns it as the
 * Unbinder for that binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DHMActivity_ViewBinder implements ViewBinder<DHMActivity> {
  @Override
  public Unbinder bind(Finder finder, DHMActivity target, Object source) {
    return new DHMActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hooks SuccessActivity into ButterKnife: bind wraps the target and view source in a
 * SuccessActivity_ViewBinding, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuccessActivity_ViewBinder implements ViewBinder<SuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, SuccessActivity target, Object source) {
    return new SuccessActivity_ViewBinding<>(target, finder, source);
  }
}

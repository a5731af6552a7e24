/*
 * Hooks ShouCangActivity into ButterKnife: bind wraps the target and view source in a
 * ShouCangActivity_ViewBinding, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouCangActivity_ViewBinder implements ViewBinder<ShouCangActivity> {
  @Override
  public Unbinder bind(Finder finder, ShouCangActivity target, Object source) {
    return new ShouCangActivity_ViewBinding<>(target, finder, source);
  }
}

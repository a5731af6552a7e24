/*
 * Hooks ShangDianActivity into ButterKnife: bind wraps the target and view source in a
 * ShangDianActivity_ViewBinding, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangDianActivity_ViewBinder implements ViewBinder<ShangDianActivity> {
  @Override
  public Unbinder bind(Finder finder, ShangDianActivity target, Object source) {
    return new ShangDianActivity_ViewBinding<>(target, finder, source);
  }
}

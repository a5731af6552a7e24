/*
 * Hooks ShangPingActivity into ButterKnife: bind wraps the target and view source in a
 * ShangPingActivity_ViewBinding, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangPingActivity_ViewBinder implements ViewBinder<ShangPingActivity> {
  @Override
  public Unbinder bind(Finder finder, ShangPingActivity target, Object source) {
    return new ShangPingActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a WMActivity_ViewBinding for the given target and source, so ButterKnife.bind
 * can fill WMActivity's view fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WMActivity_ViewBinder implements ViewBinder<WMActivity> {
  @Override
  public Unbinder bind(Finder finder, WMActivity target, Object source) {
    return new WMActivity_ViewBinding<>(target, finder, source);
  }
}

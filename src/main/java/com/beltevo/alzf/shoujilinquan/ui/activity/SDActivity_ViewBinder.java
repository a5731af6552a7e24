/*
 * Creates an SDActivity_ViewBinding for the target when ButterKnife binds it, and returns that
 * binding as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SDActivity_ViewBinder implements ViewBinder<SDActivity> {
  @Override
  public Unbinder bind(Finder finder, SDActivity target, Object source) {
    return new SDActivity_ViewBinding<>(target, finder, source);
  }
}

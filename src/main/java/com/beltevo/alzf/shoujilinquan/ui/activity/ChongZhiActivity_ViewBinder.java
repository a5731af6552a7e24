/*
 * Builds a ChongZhiActivity_ViewBinding for the target, which looks up its views and returns the
 * Unbinder that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiActivity_ViewBinder implements ViewBinder<ChongZhiActivity> {
  @Override public Unbinder bind(Finder finder, ChongZhiActivity target, Object source) {
    return new ChongZhiActivity_ViewBinding<>(target, finder, source);
  }
}

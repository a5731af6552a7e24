/*
 * Lets ButterKnife bind a TopRenActivity by creating a TopRenActivity_ViewBinding, which does the
 * view lookups and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopRenActivity_ViewBinder implements ViewBinder<TopRenActivity> {
  @Override public Unbinder bind(Finder finder, TopRenActivity target, Object source) {
    return new TopRenActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds BalanceActivity for ButterKnife by creating a BalanceActivity_ViewBinding from the target,
 * finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceActivity_ViewBinder implements ViewBinder<BalanceActivity> {
  @Override public Unbinder bind(Finder finder, BalanceActivity target, Object source) {
    return new BalanceActivity_ViewBinding<>(target, finder, source);
  }
}

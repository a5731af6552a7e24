/*
 * Gives ButterKnife a binder for BalanceStatementActivity that creates the binding which fills its
 * view fields and later clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceStatementActivity_ViewBinder implements ViewBinder<BalanceStatementActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceStatementActivity target, Object source) {
    return new BalanceStatementActivity_ViewBinding<>(target, finder, source);
  }
}

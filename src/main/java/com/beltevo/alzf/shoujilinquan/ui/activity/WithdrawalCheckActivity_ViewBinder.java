/*
 * Lets ButterKnife bind a WithdrawalCheckActivity by creating a
 * WithdrawalCheckActivity_ViewBinding for the given target and view source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalCheckActivity_ViewBinder implements ViewBinder<WithdrawalCheckActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalCheckActivity target, Object source) {
    return new WithdrawalCheckActivity_ViewBinding<>(target, finder, source);
  }
}

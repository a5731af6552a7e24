/*
 * Plugs WithdrawalDetailsActivity into ButterKnife: bind builds a
 * WithdrawalDetailsActivity_ViewBinding from the finder and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalDetailsActivity_ViewBinder implements ViewBinder<WithdrawalDetailsActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalDetailsActivity target, Object source) {
    return new WithdrawalDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

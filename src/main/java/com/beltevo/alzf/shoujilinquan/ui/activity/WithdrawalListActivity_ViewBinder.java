/*
 * Plugs WithdrawalListActivity into ButterKnife: bind builds a WithdrawalListActivity_ViewBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalListActivity_ViewBinder implements ViewBinder<WithdrawalListActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalListActivity target, Object source) {
    return new WithdrawalListActivity_ViewBinding<>(target, finder, source);
  }
}

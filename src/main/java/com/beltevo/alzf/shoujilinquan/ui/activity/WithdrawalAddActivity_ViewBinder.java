/*
 * Lets ButterKnife bind a WithdrawalAddActivity by creating a WithdrawalAddActivity_ViewBinding
 * for the given target and view source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalAddActivity_ViewBinder implements ViewBinder<WithdrawalAddActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalAddActivity target, Object source) {
    return new WithdrawalAddActivity_ViewBinding<>(target, finder, source);
  }
}

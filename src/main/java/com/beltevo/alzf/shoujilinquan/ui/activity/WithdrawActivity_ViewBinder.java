/*
 * Hands ButterKnife a WithdrawActivity_ViewBinding, which fills WithdrawActivity's @BindView
 * fields from the source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawActivity_ViewBinder implements ViewBinder<WithdrawActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawActivity target, Object source) {
    return new WithdrawActivity_ViewBinding<>(target, finder, source);
  }
}

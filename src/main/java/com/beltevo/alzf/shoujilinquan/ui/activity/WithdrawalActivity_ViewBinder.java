/*
 * Hands a WithdrawalActivity to WithdrawalActivity_ViewBinding, which fills its view fields from
 * source and returns the Unbinder that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalActivity_ViewBinder implements ViewBinder<WithdrawalActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalActivity target, Object source) {
    return new WithdrawalActivity_ViewBinding<>(target, finder, source);
  }
}

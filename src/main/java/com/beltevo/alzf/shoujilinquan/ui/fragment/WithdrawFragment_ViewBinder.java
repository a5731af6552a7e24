/*
 * Hands back a WithdrawFragment_ViewBinding for the target, which does the view lookups and whose
 * unbind undoes them.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawFragment_ViewBinder implements ViewBinder<WithdrawFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawFragment target, Object source) {
    return new WithdrawFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets Butter Knife bind WithdrawalRecordActivity by building a
 * WithdrawalRecordActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WithdrawalRecordActivity_ViewBinder implements ViewBinder<WithdrawalRecordActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawalRecordActivity target, Object source) {
    return new WithdrawalRecordActivity_ViewBinding<>(target, finder, source);
  }
}

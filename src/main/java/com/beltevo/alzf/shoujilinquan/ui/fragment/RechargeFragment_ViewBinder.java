/*
 * Factory ButterKnife uses to bind RechargeFragment; bind returns a new
 * RechargeFragment_ViewBinding that fills its fields.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeFragment_ViewBinder implements ViewBinder<RechargeFragment> {
  @Override public Unbinder bind(Finder finder, RechargeFragment target, Object source) {
    return new RechargeFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a PaymentXActivity by creating a PaymentXActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentXActivity_ViewBinder implements ViewBinder<PaymentXActivity> {
  @Override
  public Unbinder bind(Finder finder, PaymentXActivity target, Object source) {
    return new PaymentXActivity_ViewBinding<>(target, finder, source);
  }
}

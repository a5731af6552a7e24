/*
 * Gives ButterKnife a factory for PaymentActivity: bind builds a PaymentActivity_ViewBinding that
 * assigns the activity's annotated views.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentActivity_ViewBinder implements ViewBinder<PaymentActivity> {
  @Override public Unbinder bind(Finder finder, PaymentActivity target, Object source) {
    return new PaymentActivity_ViewBinding<>(target, finder, source);
  }
}

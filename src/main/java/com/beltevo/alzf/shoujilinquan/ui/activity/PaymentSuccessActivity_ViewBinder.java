package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//
// WARNING: This class is GENERATED. Using a ViewBinder to set up bindings at runtime can be *significantly*
// slower than directly referencing either a generated Binding or the target View. If annotation
// processing is available both this warning and slow path will go away!
//
public final class PaymentSuccessActivity_ViewBinder implements ViewBinder<PaymentSuccessActivity> {
  /**
   * Builds the binding that fills this activity's view fields from source.
   */
  @Override public Unbinder bind(Finder finder, PaymentSuccessActivity target, Object source) {
    return new PaymentSuccessActivity_ViewBinding<>(target, finder, source);
  }
}

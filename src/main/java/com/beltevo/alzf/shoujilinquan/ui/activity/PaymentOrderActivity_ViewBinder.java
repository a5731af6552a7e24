package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//
// WARNING: This class is GENERATED. Using a ViewBinder to set up bindings at runtime can be *significantly*
// slower than directly referencing either a generated Binding or the target View. If annotation
// processing is available both this warning and slow path will go away!
//
public final class PaymentOrderActivity_ViewBinder implements ViewBinder<PaymentOrderActivity> {
  /**
   * Builds the binding that fills the activity's view fields from source.
   */
  @Override public Unbinder bind(Finder finder, PaymentOrderActivity target, Object source) {
    return new PaymentOrderActivity_ViewBinding<>(target, finder, source);
  }
}

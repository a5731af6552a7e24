/*
 * Butter Knife factory that returns an EditPaymentCodeActivity_ViewBinding for the given target
 * and source, which does the actual view lookups.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class EditPaymentCodeActivity_ViewBinder implements ViewBinder<EditPaymentCodeActivity> {
  @Override public Unbinder bind(Finder finder, EditPaymentCodeActivity target, Object source) {
    return new EditPaymentCodeActivity_ViewBinding<>(target, finder, source);
  }
}

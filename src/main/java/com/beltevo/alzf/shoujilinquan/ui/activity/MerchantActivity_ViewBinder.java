/*
 * Hooks MerchantActivity into ButterKnife: bind creates a MerchantActivity_ViewBinding, which
 * looks up the views and is returned as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantActivity_ViewBinder implements ViewBinder<MerchantActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantActivity target, Object source) {
    return new MerchantActivity_ViewBinding<>(target, finder, source);
  }
}

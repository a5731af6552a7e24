/*
 * Binds ApplyShopCheckActivity for ButterKnife by creating an ApplyShopCheckActivity_ViewBinding
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyShopCheckActivity_ViewBinder implements ViewBinder<ApplyShopCheckActivity> {
  @Override public Unbinder bind(Finder finder, ApplyShopCheckActivity target, Object source) {
    return new ApplyShopCheckActivity_ViewBinding<>(target, finder, source);
  }
}

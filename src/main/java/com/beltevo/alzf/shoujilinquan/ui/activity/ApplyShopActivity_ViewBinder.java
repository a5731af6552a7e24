/*
 * Binds ApplyShopActivity for ButterKnife by creating an ApplyShopActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyShopActivity_ViewBinder implements ViewBinder<ApplyShopActivity> {
  @Override public Unbinder bind(Finder finder, ApplyShopActivity target, Object source) {
    return new ApplyShopActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds AuditShopActivity for ButterKnife by creating an AuditShopActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuditShopActivity_ViewBinder implements ViewBinder<AuditShopActivity> {
  @Override public Unbinder bind(Finder finder, AuditShopActivity target, Object source) {
    return new AuditShopActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a NearShopActivity by building a NearShopActivity_ViewBinding from the
 * finder, target and source, returned as its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearShopActivity_ViewBinder implements ViewBinder<NearShopActivity> {

  @Override
  public Unbinder bind(Finder finder, NearShopActivity target, Object source) {
    return new NearShopActivity_ViewBinding<>(target, finder, source);
  }
}

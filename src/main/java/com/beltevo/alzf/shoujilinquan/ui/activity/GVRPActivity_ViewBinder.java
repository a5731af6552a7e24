/*
 * Implements ButterKnife's ViewBinder for GVRPActivity by returning a new GVRPActivity_ViewBinding
 * as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GVRPActivity_ViewBinder implements ViewBinder<GVRPActivity> {
  @Override
  public Unbinder bind(Finder finder, GVRPActivity target, Object source) {
    return new GVRPActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a NearbyFragment_ViewBinding for the target, passing the finder and source through
 * unchanged.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyFragment_ViewBinder implements ViewBinder<NearbyFragment> {
  @Override
  public Unbinder bind(Finder finder, NearbyFragment target, Object source) {
    return new NearbyFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that builds an FBDFragment_ViewBinding for the given fragment and
 * returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class FBDFragment_ViewBinder implements ViewBinder<FBDFragment> {
  @Override
  public Unbinder bind(Finder finder, FBDFragment target, Object source) {
    return new FBDFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for FamousQiyeActivity: bind wraps the given finder and source in a new
 * FamousQiyeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class FamousQiyeActivity_ViewBinder implements ViewBinder<FamousQiyeActivity> {
  @Override
  public Unbinder bind(Finder finder, FamousQiyeActivity target, Object source) {
    return new FamousQiyeActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife hook for OrangeTreeActivity: bind creates an OrangeTreeActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrangeTreeActivity_ViewBinder implements ViewBinder<OrangeTreeActivity> {
  @Override public Unbinder bind(Finder finder, OrangeTreeActivity target, Object source) {
    return new OrangeTreeActivity_ViewBinding<>(target, finder, source);
  }
}

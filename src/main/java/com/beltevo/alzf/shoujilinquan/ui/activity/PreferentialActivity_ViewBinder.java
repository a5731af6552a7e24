/*
 * Butter Knife ViewBinder for PreferentialActivity: bind passes target, finder and source to a new
 * PreferentialActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreferentialActivity_ViewBinder implements ViewBinder<PreferentialActivity> {
  @Override
  public Unbinder bind(Finder finder, PreferentialActivity target, Object source) {
    return new PreferentialActivity_ViewBinding<>(target, finder, source);
  }
}

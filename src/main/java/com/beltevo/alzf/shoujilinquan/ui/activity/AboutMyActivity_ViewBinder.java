/*
 * Butter Knife binder factory for AboutMyActivity: bind builds a binding object that looks up the
 * activity's views now and clears them on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutMyActivity_ViewBinder implements ViewBinder<AboutMyActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutMyActivity target, Object source) {
    return new AboutMyActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder factory for AboutOrangeActivity: bind creates the binding that looks up its
 * views and returns it so the caller can unbind later.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutOrangeActivity_ViewBinder implements ViewBinder<AboutOrangeActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutOrangeActivity target, Object source) {
    return new AboutOrangeActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a JiuDianActivity by constructing a JiuDianActivity_ViewBinding, which performs the view
 * lookups, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiuDianActivity_ViewBinder implements ViewBinder<JiuDianActivity> {
  @Override
  public Unbinder bind(Finder finder, JiuDianActivity target, Object source) {
    return new JiuDianActivity_ViewBinding<>(target, finder, source);
  }
}

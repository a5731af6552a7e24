/*
 * Binder for JianliMessageActivity: each bind call builds a fresh
 * JianliMessageActivity_ViewBinding over target and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JianliMessageActivity_ViewBinder implements ViewBinder<JianliMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, JianliMessageActivity target, Object source) {
    return new JianliMessageActivity_ViewBinding<>(target, finder, source);
  }
}

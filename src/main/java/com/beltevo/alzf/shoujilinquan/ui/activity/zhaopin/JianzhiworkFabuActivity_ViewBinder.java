/*
 * Implements the ViewBinder interface for JianzhiworkFabuActivity by building its view binding;
 * the returned Unbinder is what the caller later uses to release the views.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JianzhiworkFabuActivity_ViewBinder implements ViewBinder<JianzhiworkFabuActivity> {
  @Override
  public Unbinder bind(Finder finder, JianzhiworkFabuActivity target, Object source) {
    return new JianzhiworkFabuActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hooks MyEvaluateActivity into ButterKnife: bind creates a MyEvaluateActivity_ViewBinding and
 * returns it as the Unbinder for later unbinding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEvaluateActivity_ViewBinder implements ViewBinder<MyEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, MyEvaluateActivity target, Object source) {
    return new MyEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}

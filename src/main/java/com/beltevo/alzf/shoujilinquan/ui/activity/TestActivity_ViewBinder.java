/*
 * Binds a TestActivity by returning a new TestActivity_ViewBinding over the target, the Finder and
 * the source; that binding is its Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}

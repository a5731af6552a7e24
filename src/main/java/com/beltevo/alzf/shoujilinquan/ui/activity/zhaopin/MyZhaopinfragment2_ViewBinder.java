/*
 * Creates a MyZhaopinfragment2_ViewBinding for the target, so ButterKnife binds the fragment's
 * views from a given source through a Finder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhaopinfragment2_ViewBinder implements ViewBinder<MyZhaopinfragment2> {
  @Override
  public Unbinder bind(Finder finder, MyZhaopinfragment2 target, Object source) {
    return new MyZhaopinfragment2_ViewBinding<>(target, finder, source);
  }
}

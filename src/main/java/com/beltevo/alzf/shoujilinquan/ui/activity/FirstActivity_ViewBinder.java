/*
 * Implements ButterKnife's ViewBinder for FirstActivity by returning a new
 * FirstActivity_ViewBinding as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstActivity_ViewBinder implements ViewBinder<FirstActivity> {
  @Override
  public Unbinder bind(Finder finder, FirstActivity target, Object source) {
    return new FirstActivity_ViewBinding<>(target, finder, source);
  }
}

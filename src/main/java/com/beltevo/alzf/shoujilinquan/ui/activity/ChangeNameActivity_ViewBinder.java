/*
 * Builds a ChangeNameActivity_ViewBinding for the target, which looks up its views and returns the
 * Unbinder that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeNameActivity_ViewBinder implements ViewBinder<ChangeNameActivity> {
  @Override public Unbinder bind(Finder finder, ChangeNameActivity target, Object source) {
    return new ChangeNameActivity_ViewBinding<>(target, finder, source);
  }
}

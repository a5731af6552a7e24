/*
 * Builds a CollectActivity_ViewBinding for the target, which looks up its views and returns the
 * Unbinder that clears them.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder implements ViewBinder<CollectActivity> {
  @Override public Unbinder bind(Finder finder, CollectActivity target, Object source) {
    return new CollectActivity_ViewBinding<>(target, finder, source);
  }
}

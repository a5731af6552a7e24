/*
 * Gives ButterKnife a binder for TopTuijianmaActivity: bind creates a
 * TopTuijianmaActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopTuijianmaActivity_ViewBinder implements ViewBinder<TopTuijianmaActivity> {
  @Override public Unbinder bind(Finder finder, TopTuijianmaActivity target, Object source) {
    return new TopTuijianmaActivity_ViewBinding<>(target, finder, source);
  }
}

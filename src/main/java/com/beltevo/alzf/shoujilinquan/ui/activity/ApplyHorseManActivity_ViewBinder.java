/*
 * Entry point ButterKnife calls to bind ApplyHorseManActivity: it wraps the target and source in a
 * new ApplyHorseManActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyHorseManActivity_ViewBinder implements ViewBinder<ApplyHorseManActivity> {
  @Override public Unbinder bind(Finder finder, ApplyHorseManActivity target, Object source) {
    return new ApplyHorseManActivity_ViewBinding<>(target, finder, source);
  }
}

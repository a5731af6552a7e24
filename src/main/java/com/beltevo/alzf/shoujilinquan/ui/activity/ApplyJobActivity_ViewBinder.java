/*
 * Binds ApplyJobActivity for ButterKnife by creating an ApplyJobActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyJobActivity_ViewBinder implements ViewBinder<ApplyJobActivity> {
  @Override public Unbinder bind(Finder finder, ApplyJobActivity target, Object source) {
    return new ApplyJobActivity_ViewBinding<>(target, finder, source);
  }
}

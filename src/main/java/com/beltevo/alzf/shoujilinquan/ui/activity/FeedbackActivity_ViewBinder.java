/*
 * Implements ButterKnife's ViewBinder for FeedbackActivity by returning a new
 * FeedbackActivity_ViewBinding, which performs the lookups, as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}

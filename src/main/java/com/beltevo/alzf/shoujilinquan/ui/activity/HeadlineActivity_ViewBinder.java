/*
 * Supplies ButterKnife's ViewBinder for HeadlineActivity: each bind call builds a
 * HeadlineActivity_ViewBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadlineActivity_ViewBinder
    implements ViewBinder<HeadlineActivity> {
  @Override
  public Unbinder bind(Finder finder, HeadlineActivity target, Object source) {
    return new HeadlineActivity_ViewBinding(target, finder, source);
  }
}

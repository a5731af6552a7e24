/*
 * Supplies ButterKnife's ViewBinder for HeadlineCommentActivity: each bind call builds a
 * HeadlineCommentActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeadlineCommentActivity_ViewBinder
    implements ViewBinder<HeadlineCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, HeadlineCommentActivity target, Object source) {
    return new HeadlineCommentActivity_ViewBinding(target, finder, source);
  }
}

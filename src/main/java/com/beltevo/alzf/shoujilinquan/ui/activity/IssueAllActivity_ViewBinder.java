/*
 * Gives ButterKnife an IssueAllActivity_ViewBinding built from the target, finder and source,
 * returned as the Unbinder for this activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueAllActivity_ViewBinder implements ViewBinder<IssueAllActivity> {
  @Override
  public Unbinder bind(Finder finder, IssueAllActivity target, Object source) {
    return new IssueAllActivity_ViewBinding<>(target, finder, source);
  }
}

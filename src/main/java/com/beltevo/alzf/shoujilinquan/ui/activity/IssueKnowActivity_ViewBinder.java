/*
 * Gives ButterKnife an IssueKnowActivity_ViewBinding built from the target, finder and source,
 * returned as the Unbinder for this activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueKnowActivity_ViewBinder implements ViewBinder<IssueKnowActivity> {
  @Override
  public Unbinder bind(Finder finder, IssueKnowActivity target, Object source) {
    return new IssueKnowActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife an IssueOtherActivity_ViewBinding built from the target, finder and source,
 * returned as the Unbinder for this activity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueOtherActivity_ViewBinder implements ViewBinder<IssueOtherActivity> {
  @Override
  public Unbinder bind(Finder finder, IssueOtherActivity target, Object source) {
    return new IssueOtherActivity_ViewBinding<>(target, finder, source);
  }
}

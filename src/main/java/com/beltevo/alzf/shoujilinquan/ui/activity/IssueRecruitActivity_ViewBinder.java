/*
 * Binds an IssueRecruitActivity by building an IssueRecruitActivity_ViewBinding, whose constructor
 * does every lookup, and returns it as the Unbinder.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IssueRecruitActivity_ViewBinder implements ViewBinder<IssueRecruitActivity> {
  @Override
  public Unbinder bind(Finder finder, IssueRecruitActivity target, Object source) {
    return new IssueRecruitActivity_ViewBinding<>(target, finder, source);
  }
}
